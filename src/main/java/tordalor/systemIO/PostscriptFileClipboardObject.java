/*
 * Clipboard content that offers the current model as an EPS file, in file-list form only. Nothing
 * is written at copy time. On the first file-list request the model is fetched from the Clip
 * plug-in's host and drawn through an EPS graphics context into a temporary file, and that file is
 * cached for later requests. The EPS page covers the selected bounds plus a small border, scaled
 * by the frame's current zoom.
 */
package tordalor.systemIO;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jibble.epsgraphics.EpsGraphics2D;

import plugins.Clip;

import seeme.canvas.tools.Transformation;
import seeme.gui.SeeMeResourceGrabber;
import seeme.io.SeeMeFileFilter;
import seeme.io.export.ExportException;
import seeme.io.export.ExportOptionsBean;
import seeme.io.export.IExportOptions;
import seeme.model.structure.Model;
import seeme.profiles.IProfile;
import seeme.system.SeeMeContextFactory;

/**
 * 
 * konkreter Gegenstand der Zwischenablage
 * 
 */
public class PostscriptFileClipboardObject implements Transferable {

    private static final Logger LOGGER = Logger.getLogger(PostscriptFileClipboardObject.class);

    private static final DataFlavor[] SUPPORTED_FLAVORS = {DataFlavor.javaFileListFlavor };

    private String modelname;

    /**
     * Finished EPS file; set only after writeEPS returns without an ExportException, so a failed
     * export leaves it null and the next request tries again.
     */
    private File file;

    /**
     * 
     * @param modelname
     */
    public PostscriptFileClipboardObject(String modelname) {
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
        if (DataFlavor.javaFileListFlavor.equals(flavor)) {
            return true;
        }
        return false;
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
        if (flavor.equals(DataFlavor.javaFileListFlavor)) {
            if (file == null) {
                // Same name trimming as the bitmap object: a trailing model extension and its dot
                // are removed, case-insensitively.
                if (modelname.toUpperCase().endsWith(SeeMeFileFilter.CME.getExtension().toUpperCase())) {
                    modelname = modelname.substring(0, modelname.length()
                            - SeeMeFileFilter.CME.getExtension().length() - 1);
                }
                try{
                    String prefix = SeeMeResourceGrabber.getText(Clip.class, "clip.filename", new Object[] {modelname});
                    File outFile = File.createTempFile(prefix + "-", ".eps");
                    LOGGER.debug("out -> "+outFile.getAbsolutePath());
                    OutputStream out = new FileOutputStream(outFile);
                    // The model is looked up now, at paste time, so the EPS shows the model as it
                    // is when the data is first requested, not when the copy was made.
                    Model model = ((Clip)SeeMeContextFactory.getContext().getPlugInManager().getPlugIn(Clip.class)).getPlugInHost().getCurrentModel().getModel();
                    ExportOptionsBean options = new ExportOptionsBean();
                    // Only the zoom is set; other options, including the export profile writeEPS
                    // reads, keep the bean's defaults.
                    options.setExportZoom(SeeMeContextFactory.getContext().getSeeMeFrame().getZoom());
                    writeEPS(model, out, options);
                    out.close();
                    file = outFile;
                }catch(ExportException e){
                    // An export failure is logged, not thrown, and an empty file list is
                    // returned.
                    LOGGER.warn(e,e);
                }
            }
            LOGGER.debug("delivering filelist.");
            List<File> files = new Vector<File>();
            if (file != null) {
                files.add(file);
            }
            return files;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    /**
     * sets the size and scale of the EPS, draws the objects, and finally
     * writes the document to the specified OutputStream
     * @param model the model to draw
     * @param out the output stream
     * @param options export options
     * @throws ExportException 
     */
    private static void writeEPS(Model model, OutputStream out, IExportOptions options) throws ExportException {
        // Margin, before zooming, added on every side of the selected bounds.
        final int BORDER = 2;
        double zoom = options.getExportZoom();
        IProfile profile = SeeMeContextFactory.getContext().getProfileManager().createUnselectedProfile(options.getExportProfile());
        Rectangle2D.Double rect = model.getBoundsSelected();

        // Grows the bounds by BORDER on each side: bounds (10, 20, 100, 50) become (8, 18, 104,
        // 54).
        rect.x -= BORDER;
        rect.y -= BORDER;
        rect.height += 2 * BORDER;
        rect.width += 2 * BORDER;
        
        Transformation trans = new Transformation();
        trans.setZoom(zoom);
        // The transformation uses the enlarged rectangle's corner as its origin and the same zoom
        // as the page size below.
        trans.setOrigin(new Point2D.Double(rect.getX(), rect.getY()));
        try{
            // Page size is the enlarged bounds times zoom, truncated to int: with zoom 1.25, 104
            // by 54 gives 130 by 67.
            EpsGraphics2D epsg2D = new EpsGraphics2D(model.getNativeName(), out, 0, 0, (int) (rect.width * zoom),
                    (int) (rect.height * zoom));
            
            model.draw(epsg2D, trans, profile, null);
            
            // flush writes the EPS document to the stream and close then closes it, before the
            // caller closes the same stream again.
            epsg2D.flush();
            epsg2D.close();//close stream
        }catch(IOException e){
            // I/O failures come back as an ExportException with a localized message, which
            // getTransferData logs.
            throw new ExportException(SeeMeResourceGrabber.getText("exportexception.io"),e);
        }
    }
}
