/*
 * Stand-in for the host editor: the file types it reads and writes.
 */
package seeme.io;

public enum SeeMeFileFilter {
    CME("cme");

    private final String extension;

    SeeMeFileFilter(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
