/*
 * Stand-in for the host editor: renders a part of a model into an image.
 */
package seeme.io.export.impl;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import seeme.canvas.tools.Transformation;
import seeme.io.export.IExportOptions;
import seeme.model.structure.Model;

public class ExporterUtils {

    /**
     * An image of the bounds times the export zoom, white, with the model drawn into it and the
     * watermark, if any, in its lower right corner.
     */
    public static BufferedImage renderModel(Model model, IExportOptions options, Rectangle2D.Double bounds) {
        double zoom = options.getExportZoom();
        BufferedImage image = new BufferedImage((int) (bounds.width * zoom), (int) (bounds.height * zoom),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (options.isAntiAliasing()) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        Transformation trans = new Transformation();
        trans.setZoom(zoom);
        trans.setOrigin(new Point2D.Double(bounds.x, bounds.y));
        model.draw(g, trans, options.getExportProfile(), null);
        if (options.getWatermark() != null) {
            Image mark = options.getWatermark().getImage();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, options.getWatermarkTransparency()));
            g.drawImage(mark, image.getWidth() - mark.getWidth(null), image.getHeight() - mark.getHeight(null), null);
        }
        g.dispose();
        return image;
    }
}
