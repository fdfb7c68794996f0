/*
 * Stand-in for the EPS library that the host editor ships: hands on to net.sf.epsgraphics, in RGB.
 */
package org.jibble.epsgraphics;

import java.io.IOException;
import java.io.OutputStream;

import net.sf.epsgraphics.ColorMode;
import net.sf.epsgraphics.EpsGraphics;

public class EpsGraphics2D extends EpsGraphics {

    public EpsGraphics2D(String title, OutputStream out, int minX, int minY, int maxX, int maxY)
            throws IOException {
        super(title, out, minX, minY, maxX, maxY, ColorMode.COLOR_RGB);
    }
}
