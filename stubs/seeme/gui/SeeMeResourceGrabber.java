/*
 * Stand-in for the host editor: the texts and icons that plug-ins register, and the host's own
 * texts. A key that is not registered comes back as it is.
 */
package seeme.gui;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class SeeMeResourceGrabber {

    private record Resources(String folder, ResourceBundle bundle) {
    }

    private static final Map<Class<?>, Resources> RESOURCES = new HashMap<Class<?>, Resources>();

    private static final ResourceBundle HOST_TEXTS = ResourceBundle.getBundle("seeme.gui.seeme");

    public static void registerResources(Class<?> owner, String folder, ResourceBundle bundle) {
        RESOURCES.put(owner, new Resources(folder, bundle));
    }

    public static void unregisterResources(Class<?> owner) {
        RESOURCES.remove(owner);
    }

    public static String getText(Class<?> owner, String key) {
        Resources resources = RESOURCES.get(owner);
        return resources == null ? key : resources.bundle().getString(key);
    }

    public static String getText(Class<?> owner, String key, Object[] arguments) {
        return MessageFormat.format(getText(owner, key), arguments);
    }

    /**
     * The image named by the key's text, in the folder registered with the texts.
     */
    public static ImageIcon getPropertyIcon(Class<?> owner, String key) {
        return new ImageIcon(owner.getResource(RESOURCES.get(owner).folder() + "/" + getText(owner, key)));
    }

    public static String getText(String key) {
        return HOST_TEXTS.getString(key);
    }
}
