/*
 * Supplies the German HTML description of the clipboard plug-in, which tells users it copies the
 * model section to the system clipboard.
 */
package plugins;

/**
 * 
 * plugin information class for the clipboard plugin.
 * 
 */
public class ClipPlugInInfo {

    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        // The html and body tags let Swing render the line breaks and the bold shortcut.
        sb.append("<html><body>")
                .append("Kopiert den Modelausschnitt in die SYSTEM Zwischenablage!<br>")
                .append("Kann somit direkt in Word oder in Mails eingef\u00fcgt werden.<br>")
                .append("Die Tastenkombination ist <b>Strg+Umschalt+C</b>.")
                .append("</body></html>");
        return sb.toString();
    }
}
