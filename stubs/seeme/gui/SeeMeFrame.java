/*
 * Stand-in for the host editor: its main window, editing one model at one zoom, with a menu bar
 * holding the plug-in menu.
 */
package seeme.gui;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import seeme.model.structure.Model;

public class SeeMeFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    private final Model model;

    private final double zoom;

    private final JMenu plugInMenu = new JMenu("Plug-Ins");

    public SeeMeFrame(Model model, double zoom) {
        super(model.getName());
        this.model = model;
        this.zoom = zoom;
        JMenuBar bar = new JMenuBar();
        bar.add(plugInMenu);
        setJMenuBar(bar);
    }

    public Model getModel() {
        return model;
    }

    public double getZoom() {
        return zoom;
    }

    public JMenu getPlugInMenu() {
        return plugInMenu;
    }
}
