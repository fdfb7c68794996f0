/*
 * Stand-in for the host editor: maps model coordinates onto a drawing surface, first moving the
 * origin to (0, 0), then scaling by the zoom.
 */
package seeme.canvas.tools;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class Transformation {

    private double zoom = 1;

    private Point2D origin = new Point2D.Double();

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public void setOrigin(Point2D origin) {
        this.origin = origin;
    }

    public Rectangle2D.Double map(Rectangle2D r) {
        return new Rectangle2D.Double((r.getX() - origin.getX()) * zoom, (r.getY() - origin.getY()) * zoom,
                r.getWidth() * zoom, r.getHeight() * zoom);
    }
}
