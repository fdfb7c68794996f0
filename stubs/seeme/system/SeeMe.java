/*
 * Stand-in for the host editor: its start. Reads the model file and the zoom from the arguments,
 * opens the main window with the plug-in menu, loads the Clip plug-in and shows its description;
 * closing the window shuts the plug-ins down.
 */
package seeme.system;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import plugins.Clip;
import plugins.ClipPlugInInfo;
import seeme.gui.SeeMeFrame;
import seeme.model.structure.Model;
import seeme.plugin.PlugInException;
import seeme.plugin.PlugInHost;
import seeme.plugin.PlugInManager;

public class SeeMe {

    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        SeeMeFrame frame = start(new File(args[0]), Double.parseDouble(args[1]));
        SwingUtilities.invokeLater(() -> frame.setVisible(true));
    }

    public static SeeMeFrame start(File modelFile, double zoom) throws IOException, PlugInException {
        final SeeMeFrame frame = new SeeMeFrame(new Model(modelFile), zoom);
        final PlugInManager manager = new PlugInManager(new PlugInHost(frame));
        SeeMeContextFactory.context = new SeeMeContext(frame, manager);
        manager.load(Clip.class);
        frame.add(new JLabel(new ClipPlugInInfo().getDescription()));
        frame.pack();
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    manager.shutdown();
                } catch (PlugInException ex) {
                    Logger.getLogger(SeeMe.class).error(ex, ex);
                }
            }
        });
        return frame;
    }
}
