/*
 * Stand-in for the host editor: export settings as set by their caller; by default zoom 1, no
 * watermark, no anti-aliasing and the default profile (null).
 */
package seeme.io.export;

import javax.swing.ImageIcon;

import seeme.profiles.IProfile;

public class ExportOptionsBean implements IExportOptions {

    private double exportZoom = 1;

    private ImageIcon watermark;

    private float watermarkTransparency;

    private boolean antiAliasing;

    public double getExportZoom() {
        return exportZoom;
    }

    public void setExportZoom(double exportZoom) {
        this.exportZoom = exportZoom;
    }

    public ImageIcon getWatermark() {
        return watermark;
    }

    public void setWatermark(ImageIcon watermark) {
        this.watermark = watermark;
    }

    public float getWatermarkTransparency() {
        return watermarkTransparency;
    }

    public void setWatermarkTransparency(float watermarkTransparency) {
        this.watermarkTransparency = watermarkTransparency;
    }

    public boolean isAntiAliasing() {
        return antiAliasing;
    }

    public void setAntiAliasing(boolean antiAliasing) {
        this.antiAliasing = antiAliasing;
    }

    public IProfile getExportProfile() {
        return null;
    }
}
