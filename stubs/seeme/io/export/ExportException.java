/*
 * Stand-in for the host editor: an export that failed.
 */
package seeme.io.export;

public class ExportException extends Exception {
    private static final long serialVersionUID = 1L;

    public ExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
