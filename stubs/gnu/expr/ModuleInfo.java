// Stand-in for Kawa's gnu.expr.ModuleInfo: only what this app and the other stand-ins call.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the latest instance of each module class. */
public class ModuleInfo {
    static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass(), instance);
    }
}
