/*
 * Clipboard content for a rendered model image, offered either as the image itself or as a
 * one-entry file list that points at a PNG copy. The image is delivered as is. The PNG is written
 * to a temporary file on the first file-list request, and that file is reused for later requests.
 * The model name is used only to build the temporary file's name.
 */
package tordalor.systemIO;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

import plugins.Clip;

import seeme.gui.SeeMeResourceGrabber;
import seeme.io.SeeMeFileFilter;

/**
 * 
 * konkreter Gegenstand der Zwischenablage
 * 
 */
public class BitmapClipboardObject implements Transferable {

    private static final Logger LOGGER = Logger.getLogger(BitmapClipboardObject.class);

    /**
     * These two flavors are the same two that isDataFlavorSupported and getTransferData accept.
     */
    private static final DataFlavor[] SUPPORTED_FLAVORS = {DataFlavor.imageFlavor, DataFlavor.javaFileListFlavor };

    private BufferedImage picture;

    private String modelname;

    /**
     * Temporary PNG file; null until a file-list request has written it.
     */
    private File file;

    /**
     * 
     * @param picture
     * @param modelname
     */
    public BitmapClipboardObject(BufferedImage picture, String modelname) {
        this.picture = picture;
        this.modelname = modelname;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.datatransfer.Transferable#getTransferDataFlavors()
     */
    public DataFlavor[] getTransferDataFlavors() {
        return SUPPORTED_FLAVORS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.datatransfer.Transferable#isDataFlavorSupported(java.awt.datatransfer
     * .DataFlavor)
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        LOGGER.debug("asked for imageFlavor. arg = " + flavor);
        if (DataFlavor.imageFlavor.equals(flavor) || DataFlavor.javaFileListFlavor.equals(flavor)) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        if (picture != null) {
            // Releases resources the image holds once the clipboard object is collected.
            picture.flush();
        }
        super.finalize();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.datatransfer.Transferable#getTransferData(java.awt.datatransfer
     * .DataFlavor)
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        LOGGER.debug("asked for " + flavor);
        if (flavor.equals(DataFlavor.imageFlavor)) {
            LOGGER.debug("delivering imageFlavor.");
            return picture;
        } else
            if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                if (file == null) {
                    // A trailing model file extension is cut off, matched without regard to case;
                    // the extra one removes the dot, so with a three-letter extension a
                    // ten-character name keeps its first six characters.
                    if (modelname.toUpperCase().endsWith(SeeMeFileFilter.CME.getExtension().toUpperCase())) {
                        modelname = modelname.substring(0, modelname.length()
                                - SeeMeFileFilter.CME.getExtension().length() - 1);
                    }
                    String prefix = SeeMeResourceGrabber.getText(Clip.class, "clip.filename", new Object[] {modelname});
                    // The temporary file name is the localized prefix plus a dash, then a
                    // generated part, then .png; the file is deleted when the JVM exits.
                    File outFile = File.createTempFile(prefix + "-", ".png");
                    outFile.deleteOnExit();
                    OutputStream out = new FileOutputStream(outFile);
                    ImageIO.write(picture, "PNG", out);
                    out.flush();
                    out.close();
                    file = outFile;
                }
                LOGGER.debug("deliving filelist.");
                // A new list is built on each call and always holds the one cached file.
                List<File> files = new Vector<File>();
                files.add(file);
                return files;
            } else {
                throw new UnsupportedFlavorException(flavor);
            }
    }
}
