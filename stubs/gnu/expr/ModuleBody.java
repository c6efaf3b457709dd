// Stand-in for Kawa's gnu.expr.ModuleBody: only what this app and the other stand-ins call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A compiled module. Its ModuleMethods call matchN to check and store their arguments, then applyN
 * to run. A subclass handles its own selectors; these defaults refuse every other call.
 */
public class ModuleBody {
    /** What a match returns when the module has no method of that selector and argument count. */
    static final int NO_MATCH_WRONG_ARGS_COUNT = 0xfff10000;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH_WRONG_ARGS_COUNT;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH_WRONG_ARGS_COUNT;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH_WRONG_ARGS_COUNT;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH_WRONG_ARGS_COUNT;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw wrongArguments(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw wrongArguments(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw wrongArguments(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw wrongArguments(proc);
    }

    static IllegalArgumentException wrongArguments(ModuleMethod proc) {
        return new IllegalArgumentException("wrong number of arguments to " + proc);
    }

    /** Ends a module body's run: restores the consumer, then rethrows what the body threw. */
    public static void runCleanup(CallContext ctx, Throwable error, Consumer consumer) {
        ctx.consumer = consumer;
        if (error != null) {
            ModuleBody.<RuntimeException>sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
