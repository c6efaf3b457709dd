// Stand-in for the YAIL runtime of App Inventor screens (not served by any registry here): only what the app calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.standard.Scheme;

/**
 * The runtime module of the screen's language. Components are named by symbols and found in the
 * current form's environment through the form's own procedures. Every value passed to a component
 * or a primitive is first coerced to its listed type (text, number, boolean, component or any).
 */
public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** True only where blocks run live in the companion; the built app runs with false. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    /** Numbers compare as numbers; anything else as text. */
    public static final Procedure yail$Mnequal$Qu = new Procedure("yail-equal?") {
        @Override
        public Object applyN(Object[] args) {
            Object left = args[0], right = args[1];
            return left instanceof Number && right instanceof Number
                    ? ((Number) left).doubleValue() == ((Number) right).doubleValue()
                    : String.valueOf(left).equals(String.valueOf(right));
        }
    };

    public static final Procedure yail$Mnnot = new Procedure("yail-not") {
        @Override
        public Object applyN(Object[] args) {
            return Boolean.FALSE.equals(args[0]);
        }
    };

    /** The module's definitions are made when the class is loaded; running it adds nothing. */
    @Override
    public void run() {
    }

    /** Makes the active form the current one. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** The current form's procedure held in the named field. */
    private static Procedure formProcedure(String field) throws Throwable {
        return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    /** The value bound to the name in the current form, or false. */
    public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
        return formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        try {
            formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /** Builds the component in its container, binds it in the current form and runs its init thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) {
        try {
            Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol) containerName));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
            addToCurrentFormEnvironment((Symbol) componentName, component);
            return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        try {
            return call(component, property, new Object[]{value}, new Object[]{type});
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return call(component, property, new Object[0], new Object[0]);
    }

    public static Object callComponentMethod(Object component, Object method, LList args, LList types) throws Throwable {
        return call(component, method, args.toArray(), types.toArray());
    }

    /** Coerces the component and every argument, then calls the component's method of that name. */
    private static Object call(Object component, Object method, Object[] args, Object[] types) throws Throwable {
        Object[] invokeArgs = new Object[args.length + 2];
        invokeArgs[0] = coerce(component, "component", method);
        invokeArgs[1] = method.toString();
        for (int i = 0; i < args.length; i++) {
            invokeArgs[i + 2] = coerce(args[i], types[i], method);
        }
        return sanitizeComponentData(Invoke.invoke.applyN(invokeArgs));
    }

    public static Object callYailPrimitive(Object procedure, LList args, LList types, String name) throws Throwable {
        Object[] values = args.toArray();
        Object[] kinds = types.toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], kinds[i], name);
        }
        return ((Procedure) procedure).applyN(values);
    }

    /** The value as the type takes it; signals a YailRuntimeError naming the block when it won't coerce. */
    private static Object coerce(Object value, Object type, Object block) throws Throwable {
        switch (type.toString()) {
            case "text":
                if (value instanceof CharSequence || value instanceof Number) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                // In this stub only text of 1 to 18 digits, with an optional leading minus,
                // becomes a number. App Inventor's own coercion also takes decimal text such as
                // "1.5".
                if (value instanceof CharSequence && value.toString().matches("-?\\d{1,18}")) {
                    return IntNum.make(Long.parseLong(value.toString()));
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            case "component":
                Object component = value instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) value) : value;
                if (component instanceof Component) {
                    return component;
                }
                break;
            case "any":
                return value;
        }
        return signalRuntimeError("The operation " + block + " cannot accept the argument " + getDisplayRepresentation(value), "Bad arguments to " + block);
    }

    /** Applies the thunks in turn and stops at the first false, which it returns. */
    public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
        Object result = Boolean.TRUE;
        for (Object thunk : thunks) {
            result = Scheme.applyToArgs.apply1(thunk);
            if (result == Boolean.FALSE) {
                break;
            }
        }
        return result;
    }

    /**
     * A Java result as a value of the language: integers become exact numbers, and a boolean the
     * one TRUE or FALSE that the blocks compare with (reflection boxes a boolean result anew).
     */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Boolean) {
            return Boolean.valueOf((Boolean) data);
        }
        if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
            return IntNum.make(((Number) data).longValue());
        }
        return data instanceof Float ? (Object) ((Float) data).doubleValue() : data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
