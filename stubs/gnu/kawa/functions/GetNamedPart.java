// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: only what this app and the other stand-ins call.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

/** (object name): the procedure that calls the object's public method of that name. */
public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    private GetNamedPart() {
        super("get-named-part");
    }

    @Override
    public Object applyN(Object[] args) {
        Object target = args[0];
        String name = args[1].toString();
        // Always a method call here; Kawa also resolves fields and static members.
        return new Procedure(name) {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable {
                Object[] invokeArgs = new Object[methodArgs.length + 2];
                invokeArgs[0] = target;
                invokeArgs[1] = name;
                System.arraycopy(methodArgs, 0, invokeArgs, 2, methodArgs.length);
                return Invoke.invoke.applyN(invokeArgs);
            }
        };
    }
}
