/*
 * Checks the plug-in as the host's start loads it: the copy submenu's texts, tips, icons and
 * shortcuts, and the HTML description that names the picture shortcut. Each test starts a fresh
 * host on a one-element model at zoom 1 in its own temporary folder. The text registry is static,
 * so the last two tests read it directly. Those tests check that a host without a main window
 * registers no texts and that closing the window unregisters them.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seeme.gui.SeeMeFrame;
import seeme.gui.SeeMeResourceGrabber;
import seeme.plugin.PlugInHost;
import seeme.plugin.PlugInManager;
import seeme.system.SeeMe;

/**
 * Load, description and unload of the plug-in, as the host's start runs them.
 */
public class ClipMenuTest {

    /**
     * A per-test rule gives each test a new folder, so each start reads its own model file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SeeMeFrame start() throws Exception {
        File model = tmp.newFile("m.cme");
        Files.writeString(model.toPath(), "10 20 100 50 A\n");
        // Each call builds a new frame and plug-in manager; the frame is never shown.
        return SeeMe.start(model, 1);
    }

    private static void assertEntry(JMenuItem item, String text, String tip, String keys) {
        assertEquals(text, item.getText());
        assertEquals(tip, item.getToolTipText());
        assertNotNull(item.getIcon());
        // KeyStroke.getKeyStroke parses forms such as "shift control C"; for a string it cannot
        // read it gives null, which would then be compared.
        assertEquals(KeyStroke.getKeyStroke(keys), item.getAccelerator());
    }

    @Test
    public void loadAddsCopyMenuWithPictureThenVector() throws Exception {
        JMenu copy = (JMenu) start().getPlugInMenu().getMenuComponent(0);
        assertEquals("Kopieren", copy.getText());
        assertNotNull(copy.getIcon());
        assertEquals(2, copy.getItemCount());
        assertEntry(copy.getItem(0), "Als Bild kopieren",
                "Kopiert den Modellausschnitt als Bild in die Zwischenablage", "shift control C");
        assertEntry(copy.getItem(1), "Als Vektorgrafik kopieren",
                "Kopiert den Modellausschnitt als EPS-Datei in die Zwischenablage", "shift control D");
    }

    @Test
    public void descriptionNamesThePictureShortcut() throws Exception {
        // The expected text is derived from the picture entry's real key code, not a fixed letter.
        KeyStroke keys = ((JMenu) start().getPlugInMenu().getMenuComponent(0)).getItem(0).getAccelerator();
        String description = new ClipPlugInInfo().getDescription();
        assertTrue(description.startsWith("<html>"));
        // KeyEvent.getKeyText gives the key's name, for example "C" for VK_C.
        assertTrue(description.contains("<b>Strg+Umschalt+" + KeyEvent.getKeyText(keys.getKeyCode()) + "</b>"));
    }

    @Test
    public void hostWithoutMainWindowStaysInactive() throws Exception {
        // Registrations are static and may remain from an earlier test's start, so they are
        // cleared first.
        SeeMeResourceGrabber.unregisterResources(Clip.class);
        new PlugInManager(new PlugInHost(null)).load(Clip.class);
        // An unregistered key comes back unchanged, so getting "menu.copy" shows the load
        // registered no texts.
        assertEquals("menu.copy", SeeMeResourceGrabber.getText(Clip.class, "menu.copy"));
    }

    @Test
    public void closingTheWindowUnregistersTheTexts() throws Exception {
        SeeMeFrame frame = start();
        assertEquals("Kopieren", SeeMeResourceGrabber.getText(Clip.class, "menu.copy"));
        // Dispatching WINDOW_CLOSING runs the listener that start adds, which shuts the plug-ins
        // down.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertEquals("menu.copy", SeeMeResourceGrabber.getText(Clip.class, "menu.copy"));
    }
}
