/*
 * Tests the plug-in's two copy entries against the system clipboard: the host is started once on a
 * two-element model, first element selected, at zoom 1.25, and each test clicks an entry and reads
 * what the clipboard then holds. The host, its copy menu and the model file are static and shared
 * by all tests, so every click replaces what an earlier test copied. The picture entry must offer
 * an image and a one-PNG file list, and the vector entry a one-EPS file list. Further tests cover
 * retrying a failed PNG write, refusing flavours that are not offered, and logging when ownership
 * is lost.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seeme.system.SeeMe;

/**
 * Both copy entries of the plug-in's menu, on the system clipboard, with the model "Plan.CME" at
 * zoom 1.25.
 */
public class ClipCopyTest {

    /**
     * A class rule keeps one folder for the whole class, since the model file written in start
     * must outlive every test that reads from the shared host.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static File model;

    private static JMenu copyMenu;

    /**
     * getSystemClipboard throws HeadlessException in a headless AWT environment, so these tests
     * need a display.
     */
    private final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    @BeforeClass
    public static void start() throws Exception {
        model = tmp.newFile("Plan.CME");
        // The leading "*" selects only the first element, so the copied bounds are its 100 by 50
        // box, and the unselected element at 300 300 lies outside them.
        Files.writeString(model.toPath(), "*10 20 100 50 A\n300 300 10 10 B\n");
        // The plug-in menu's first component is the copy submenu the plug-in adds at load; entry 0
        // is the picture and entry 1 the vector.
        copyMenu = (JMenu) SeeMe.start(model, 1.25).getPlugInMenu().getMenuComponent(0);
    }

    private Transferable copy(int entry) {
        // doClick(0) fires the entry's action at once, without the visible press delay.
        copyMenu.getItem(entry).doClick(0);
        return clipboard.getContents(null);
    }

    @Test
    public void pictureIsTheSelectedBoundsAtZoomAsImageAndAsOnePng() throws Exception {
        Transferable content = copy(0);
        BufferedImage image = (BufferedImage) content.getTransferData(DataFlavor.imageFlavor);
        // The width is 100 at zoom 1.25, giving 125.
        assertEquals(125, image.getWidth());
        // The height is 50 times 1.25, or 62.5, which is cut to 62.
        assertEquals(62, image.getHeight());
        List<?> files = (List<?>) content.getTransferData(DataFlavor.javaFileListFlavor);
        assertEquals(1, files.size());
        File png = (File) files.get(0);
        assertTrue(png.getName(), png.getName().matches("Modell_Plan-.+\\.png"));
        assertEquals(125, ImageIO.read(png).getWidth());
        // A second request gives an equal list, so asking again hands back the same file name.
        assertEquals(files, content.getTransferData(DataFlavor.javaFileListFlavor));
    }

    @Test
    public void aFailedPngWriteIsRedoneOnTheNextRequest() throws Exception {
        Transferable content = copy(0);
        File cache = tmp.newFolder();
        // setCacheDirectory checks only at this call that the folder exists, so deleting it
        // afterwards makes the next cached image stream throw IllegalArgumentException.
        ImageIO.setCacheDirectory(cache);
        cache.delete();
        try {
            assertThrows(IllegalArgumentException.class, () -> content.getTransferData(DataFlavor.javaFileListFlavor));
        } finally {
            // Resetting to null in finally restores the default temporary folder, so later tests
            // can write PNGs.
            ImageIO.setCacheDirectory(null);
        }
        // The request after the failure succeeds and yields a readable 125-wide PNG, so the
        // failure was not kept.
        List<?> files = (List<?>) content.getTransferData(DataFlavor.javaFileListFlavor);
        assertEquals(125, ImageIO.read((File) files.get(0)).getWidth());
    }

    @Test
    public void vectorIsOneEpsOfTheGrownBoundsAtZoom() throws Exception {
        Transferable content = copy(1);
        List<?> files = (List<?>) content.getTransferData(DataFlavor.javaFileListFlavor);
        assertEquals(1, files.size());
        File eps = (File) files.get(0);
        assertTrue(eps.getName(), eps.getName().matches("Modell_Plan-.+\\.eps"));
        String text = Files.readString(eps.toPath());
        // The EPS title is the model file's path.
        assertTrue(text.contains("%%Title: " + model.getPath() + "\n"));
        // The box of 130 by 67 is five units larger in each direction than the picture's 125 by
        // 62.
        assertTrue(text.contains("%%BoundingBox: 0 0 130 67\n"));
        assertEquals(files, content.getTransferData(DataFlavor.javaFileListFlavor));
    }

    @Test
    public void aFlavourNotOfferedIsRefused() {
        // The picture offers no text, and the vector offers no image.
        assertThrows(UnsupportedFlavorException.class, () -> copy(0).getTransferData(DataFlavor.stringFlavor));
        assertThrows(UnsupportedFlavorException.class, () -> copy(1).getTransferData(DataFlavor.imageFlavor));
    }

    @Test
    public void anotherOwnerTakingTheClipboardDropsTheContent() throws Exception {
        List<String> messages = new ArrayList<String>();
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                messages.add(event.getRenderedMessage());
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        };
        // The appender is attached to Clip's own logger, so it collects only that logger's
        // messages.
        Logger.getLogger(Clip.class).addAppender(appender);
        copy(0);
        // Putting other content on the clipboard makes it change owner, which notifies the
        // previous owner that it lost ownership.
        clipboard.setContents(new StringSelection("x"), null);
        // The empty task returns only after the events queued before it have run, so a notice sent
        // through the event queue is handled before the check.
        SwingUtilities.invokeAndWait(() -> {
        });
        // The appender is removed before the assertion, so a failing check does not leave it
        // attached.
        Logger.getLogger(Clip.class).removeAppender(appender);
        // Exactly one message is expected, so a repeated or extra log line also fails.
        assertEquals(List.of("image dropped."), messages);
    }
}
