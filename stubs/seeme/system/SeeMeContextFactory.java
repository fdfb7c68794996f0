/*
 * Stand-in for the host editor: gives the context of the running host, set by its start.
 */
package seeme.system;

public class SeeMeContextFactory {

    static SeeMeContext context;

    public static SeeMeContext getContext() {
        return context;
    }
}
