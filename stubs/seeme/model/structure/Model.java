/*
 * Stand-in for the host editor: a model read from a plain text file, one element a line,
 * "x y width height label"; a leading "*" marks the element as selected.
 */
package seeme.model.structure;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import seeme.canvas.tools.Transformation;
import seeme.profiles.IProfile;

public class Model {

    private record Element(Rectangle2D.Double bounds, String label, boolean selected) {
    }

    private final File file;

    private final List<Element> elements = new ArrayList<Element>();

    public Model(File file) throws IOException {
        this.file = file;
        for (String line : Files.readAllLines(file.toPath())) {
            boolean selected = line.startsWith("*");
            String[] f = line.substring(selected ? 1 : 0).trim().split("\\s+", 5);
            if (f.length > 3) {
                elements.add(new Element(new Rectangle2D.Double(Double.parseDouble(f[0]), Double.parseDouble(f[1]),
                        Double.parseDouble(f[2]), Double.parseDouble(f[3])), f.length > 4 ? f[4] : "", selected));
            }
        }
    }

    public String getName() {
        return file.getName();
    }

    public String getNativeName() {
        return file.getPath();
    }

    /**
     * A new rectangle around the selected elements, or around all where none is selected.
     */
    public Rectangle2D.Double getBoundsSelected() {
        boolean any = elements.stream().anyMatch(Element::selected);
        Rectangle2D.Double bounds = null;
        for (Element e : elements) {
            if (e.selected() || !any) {
                if (bounds == null) {
                    bounds = new Rectangle2D.Double();
                    bounds.setRect(e.bounds());
                } else {
                    bounds.add(e.bounds());
                }
            }
        }
        return bounds;
    }

    /**
     * Draws each element as a rectangle with its label, mapped through the transformation.
     */
    public void draw(Graphics2D g, Transformation trans, IProfile profile, ImageObserver observer) {
        g.setColor(Color.BLACK);
        for (Element e : elements) {
            Rectangle2D.Double r = trans.map(e.bounds());
            g.draw(r);
            g.drawString(e.label(), (float) r.x + 2, (float) (r.y + r.height / 2));
        }
    }
}
