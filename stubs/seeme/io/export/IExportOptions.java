/*
 * Stand-in for the host editor: the settings of an export.
 */
package seeme.io.export;

import javax.swing.ImageIcon;

import seeme.profiles.IProfile;

public interface IExportOptions {

    double getExportZoom();

    ImageIcon getWatermark();

    float getWatermarkTransparency();

    boolean isAntiAliasing();

    IProfile getExportProfile();
}
