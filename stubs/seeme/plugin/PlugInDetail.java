/*
 * Stand-in for the host editor: marks a plug-in class with its id.
 */
package seeme.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PlugInDetail {
    String plugInId();
}
