// Stand-in for Kawa's kawa.standard.require: only what this app and the other stand-ins call.
package kawa.standard;

/** Finds modules by class name. */
public class require {
    /** The instance of the named module class, held in its static $instance field. */
    public static Object find(String className) {
        try {
            return Class.forName(className).getField("$instance").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no module " + className, e);
        }
    }
}
