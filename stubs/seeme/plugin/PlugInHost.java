/*
 * Stand-in for the host editor: what a plug-in sees of the host, the main window with its plug-in
 * menu and the model shown in it. Without a main window there is neither.
 */
package seeme.plugin;

import javax.swing.JMenu;

import seeme.gui.SeeMeFrame;

public class PlugInHost {

    private final SeeMeFrame mainWindow;

    public PlugInHost(SeeMeFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public SeeMeFrame getMainWindow() {
        return mainWindow;
    }

    public JMenu getPlugInMenu() {
        return mainWindow.getPlugInMenu();
    }

    /**
     * The main window is the editor of the current model; its getModel gives the model.
     */
    public SeeMeFrame getCurrentModel() {
        return mainWindow;
    }
}
