// Stand-in for Kawa's gnu.kawa.reflect.Invoke: only what this app and the other stand-ins call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * (make class args...) builds an instance of the named class; (invoke object name args...) calls
 * the object's public method of that name. A number is narrowed where the Java parameter is an int.
 */
public class Invoke extends Procedure {
    public static final Invoke make = new Invoke("make");
    public static final Invoke invoke = new Invoke("invoke");

    private Invoke(String name) {
        super(name);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        try {
            if (this == make) {
                Class<?> type = Class.forName(args[0].toString());
                Object[] rest = Arrays.copyOfRange(args, 1, args.length);
                for (Constructor<?> constructor : type.getConstructors()) {
                    Object[] actual = toParameters(constructor.getParameterTypes(), rest);
                    if (actual != null) {
                        return constructor.newInstance(actual);
                    }
                }
                throw new IllegalArgumentException("no constructor of " + type.getName() + " takes " + Arrays.toString(rest));
            }
            String name = args[1].toString();
            Object[] rest = Arrays.copyOfRange(args, 2, args.length);
            for (Method method : args[0].getClass().getMethods()) {
                Object[] actual = method.getName().equals(name) ? toParameters(method.getParameterTypes(), rest) : null;
                if (actual != null) {
                    return method.invoke(args[0], actual);
                }
            }
            throw new IllegalArgumentException("no method " + name + " of " + args[0].getClass().getName() + " takes " + Arrays.toString(rest));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The arguments as the parameter types take them, or null when they don't fit. */
    private static Object[] toParameters(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] actual = args.clone();
        for (int i = 0; i < types.length; i++) {
            // Only int and String parameters convert here; Kawa also converts numbers to long and
            // double parameters.
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            if (type == Integer.class && args[i] instanceof Number) {
                actual[i] = ((Number) args[i]).intValue();
            } else if (type == String.class && args[i] instanceof CharSequence) {
                actual[i] = args[i].toString();
            } else if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return null;
            }
        }
        return actual;
    }
}
