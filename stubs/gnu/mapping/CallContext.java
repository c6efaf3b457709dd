// Stand-in for Kawa's gnu.mapping.CallContext: only what this app and the other stand-ins call.
package gnu.mapping;

import gnu.lists.Consumer;

/** Per-thread state of a call: where output goes, and the arguments a match stored for apply. */
public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Procedure proc;
    public int pc;

    public static CallContext getInstance() {
        return current.get();
    }
}
