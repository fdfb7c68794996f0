/*
 * Adds a copy submenu to the plug-in menu whose two actions put the current model onto the system
 * clipboard, with this plug-in registered as clipboard owner. The picture action renders the
 * selected bounds into a watermarked, anti-aliased bitmap right away. The vector action hands over
 * an object that builds an EPS file only when a receiver asks for the data. The content field
 * keeps the last transferable until lostOwnership clears it. init must run before the actions
 * exist, because it registers the resource bundle their labels, tips and icons come from, and
 * shutdown drops that registration.
 */
package plugins;

import java.awt.AWTKeyStroke;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenu;

import org.apache.log4j.Logger;

import seeme.gui.SeeMeResourceGrabber;
import seeme.io.export.ExportOptionsBean;
import seeme.io.export.IExportOptions;
import seeme.io.export.impl.ExporterUtils;
import seeme.model.structure.Model;
import seeme.plugin.PlugInDetail;
import seeme.plugin.PlugInException;
import seeme.plugin.SimplePlugInImpl;
import seeme.system.SeeMeContextFactory;

import tordalor.systemIO.BitmapClipboardObject;
import tordalor.systemIO.PostscriptFileClipboardObject;

/**
 * 
 * Erzeugt ein bitmap oder ein postscript in die zwischenablage
 * 
 */
@PlugInDetail(plugInId = "plugins.Clip")
public class Clip extends SimplePlugInImpl implements ClipboardOwner {

    private static final Logger LOGGER = Logger.getLogger(Clip.class);

    private static final String MENU_COPY = "menu.copy";

    private static final String ACTION_COPY_AS_VECTOR = "action.copyAsVector";

    private static final String ACTION_COPY_AS_PICTURE = "action.copyAsPicture";

    /**
     * Last object put on the clipboard by either action; replaced on each copy and set to null
     * once another owner takes the clipboard.
     */
    private Transferable content;

    /**
     * Copies the model as a vector file, bound to shift+control+D.
     */
    private final class CopyAsVectorAction extends AbstractAction {
        private static final long serialVersionUID = 5653945492750596605L;

        private CopyAsVectorAction() {
            // Label, tooltip and icon use keys derived from ACTION_COPY_AS_VECTOR, so they resolve
            // only after init has registered the bundle.
            putValue(NAME, SeeMeResourceGrabber.getText(Clip.class, ACTION_COPY_AS_VECTOR));
            putValue(SHORT_DESCRIPTION, SeeMeResourceGrabber.getText(Clip.class, ACTION_COPY_AS_VECTOR + ".Tip"));
            putValue(SMALL_ICON, SeeMeResourceGrabber.getPropertyIcon(Clip.class, ACTION_COPY_AS_VECTOR
                    + ".Icon"));
            putValue(ACCELERATOR_KEY, AWTKeyStroke.getAWTKeyStroke("shift control D"));
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
         * )
         */
        public void actionPerformed(ActionEvent ae) {
            Model model = itsPlugInHost.getCurrentModel().getModel();
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // Only the model name is passed here; the EPS itself is written later, when a paste
            // asks for the file list.
            content = new PostscriptFileClipboardObject(model.getName());
            clipboard.setContents(content, Clip.this);
        }
    }

    /**
     * Copies the model as a bitmap, bound to shift+control+C, the shortcut the plug-in description
     * advertises.
     */
    private final class CopyAsPictureAction extends AbstractAction {
        private static final long serialVersionUID = 2246488589835438382L;

        private CopyAsPictureAction() {
            putValue(NAME, SeeMeResourceGrabber.getText(Clip.class, ACTION_COPY_AS_PICTURE));
            putValue(SHORT_DESCRIPTION, SeeMeResourceGrabber.getText(Clip.class, ACTION_COPY_AS_PICTURE + ".Tip"));
            putValue(SMALL_ICON, SeeMeResourceGrabber.getPropertyIcon(Clip.class, ACTION_COPY_AS_PICTURE
                    + ".Icon"));
            putValue(ACCELERATOR_KEY, AWTKeyStroke.getAWTKeyStroke("shift control C"));
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
         * )
         */
        public void actionPerformed(ActionEvent ae) {
            Model model = itsPlugInHost.getCurrentModel().getModel();
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            ExportOptionsBean options = new ExportOptionsBean();
            // Rendering uses the frame's current zoom, so the bitmap matches the on-screen scale;
            // the watermark is drawn with transparency 1.
            options.setExportZoom(SeeMeContextFactory.getContext().getSeeMeFrame().getZoom());
            options.setWatermarkTransparency(1f);
            options.setWatermark(new ImageIcon(Clip.class.getResource("watermark-2.png")));
            options.setAntiAliasing(true);
            // The image is rendered at copy time, so later edits to the model do not change what
            // is pasted.
            BufferedImage image = convertModelToImage(model, options);
            content = new BitmapClipboardObject(image, model.getName());
            clipboard.setContents(content, Clip.this);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see seeme.plugin.IPlugIn#init()
     */
    public void init() throws PlugInException {
        // Without a main window no menu can be built, so the plug-in stays inactive and registers
        // no resources.
        if (itsPlugInHost.getMainWindow() == null) {
            return;
        }
        // Resources must be registered before the menu text and icon below are looked up.
        SeeMeResourceGrabber.registerResources(Clip.class, "/tordalor/systemIO", ResourceBundle
                .getBundle("tordalor.systemIO.clip"));
        JMenu jmenu = new JMenu(SeeMeResourceGrabber.getText(Clip.class, MENU_COPY));
        jmenu.setIcon(SeeMeResourceGrabber.getPropertyIcon(Clip.class, MENU_COPY + ".Icon"));
        itsPlugInHost.getPlugInMenu().add(jmenu);
        // The order of adding sets the menu order: the picture entry comes first and the vector
        // entry second.
        jmenu.add(new CopyAsPictureAction());
        jmenu.add(new CopyAsVectorAction());
    }

    /*
     * (non-Javadoc)
     * 
     * @see seeme.plugin.IPlugIn#shutdown
     */
    public void shutdown() throws PlugInException {
        SeeMeResourceGrabber.unregisterResources(Clip.class);
    }

    /**
     * konvertiert das Model in ein Bild
     * 
     * @param model
     * @param options
     * @return das generierte Bild
     */
    private static BufferedImage convertModelToImage(Model model, IExportOptions options) {
        // Only the area given by the model's selected bounds is rendered.
        return ExporterUtils.renderModel(model, options, model.getBoundsSelected());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.datatransfer.ClipboardOwner#lostOwnership(java.awt.datatransfer
     * .Clipboard, java.awt.datatransfer.Transferable)
     */
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
        LOGGER.debug("image dropped.");
        // Releases this plug-in's reference to the transferable once another application takes the
        // clipboard.
        content = null;
    }
}
