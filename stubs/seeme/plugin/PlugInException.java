/*
 * Stand-in for the host editor: failure of a plug-in's init or shutdown.
 */
package seeme.plugin;

public class PlugInException extends Exception {
    private static final long serialVersionUID = 1L;

    public PlugInException(String message, Throwable cause) {
        super(message, cause);
    }
}
