/*
 * Stand-in for the host editor: the running host's main window, plug-in manager and profiles.
 */
package seeme.system;

import seeme.gui.SeeMeFrame;
import seeme.plugin.PlugInManager;
import seeme.profiles.ProfileManager;

public class SeeMeContext {

    private final SeeMeFrame frame;

    private final PlugInManager plugInManager;

    private final ProfileManager profileManager = new ProfileManager();

    SeeMeContext(SeeMeFrame frame, PlugInManager plugInManager) {
        this.frame = frame;
        this.plugInManager = plugInManager;
    }

    public SeeMeFrame getSeeMeFrame() {
        return frame;
    }

    public PlugInManager getPlugInManager() {
        return plugInManager;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }
}
