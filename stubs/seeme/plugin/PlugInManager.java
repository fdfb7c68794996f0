/*
 * Stand-in for the host editor: loads plug-ins into the host, keeps them and shuts them down.
 */
package seeme.plugin;

import java.util.ArrayList;
import java.util.List;

public class PlugInManager {

    private final PlugInHost host;

    private final List<SimplePlugInImpl> plugIns = new ArrayList<SimplePlugInImpl>();

    public PlugInManager(PlugInHost host) {
        this.host = host;
    }

    public SimplePlugInImpl load(Class<? extends SimplePlugInImpl> type) throws PlugInException {
        SimplePlugInImpl plugIn;
        try {
            plugIn = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PlugInException(type.getName(), e);
        }
        plugIn.itsPlugInHost = host;
        plugIn.init();
        plugIns.add(plugIn);
        return plugIn;
    }

    public SimplePlugInImpl getPlugIn(Class<?> type) {
        for (SimplePlugInImpl plugIn : plugIns) {
            if (type.isInstance(plugIn)) {
                return plugIn;
            }
        }
        return null;
    }

    public void shutdown() throws PlugInException {
        for (SimplePlugInImpl plugIn : plugIns) {
            plugIn.shutdown();
        }
        plugIns.clear();
    }
}
