/*
 * Stand-in for the host editor: base class of a plug-in; the plug-in manager hands it the host.
 */
package seeme.plugin;

public abstract class SimplePlugInImpl {

    protected PlugInHost itsPlugInHost;

    public PlugInHost getPlugInHost() {
        return itsPlugInHost;
    }

    public abstract void init() throws PlugInException;

    public abstract void shutdown() throws PlugInException;
}
