// Stand-in for Kawa's gnu.expr.ModuleMethod: only what this app and the other stand-ins call.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import java.util.HashMap;
import java.util.Map;

/** A procedure of a module, known to it by its selector. */
public class ModuleMethod extends Procedure {
    /** The high bits of a match code that refuses an argument of the wrong type. */
    static final int NO_MATCH_BAD_TYPE = 0xfff40000;

    final ModuleBody module;
    public final int selector;
    final Map<Object, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name);
        this.module = module;
        this.selector = selector;
        // numArgs packs the fewest and most arguments; the module's matchN checks the count itself.
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /** Lets the module's matchN check and store the arguments, then runs its applyN on them. */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, ctx);
                break;
            case 1:
                code = module.match1(this, args[0], ctx);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], ctx);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
                break;
            // Three arguments, or more than four, are refused here; Kawa's ModuleMethod also tries
            // match3 and matchN.
            default:
                code = ModuleBody.NO_MATCH_WRONG_ARGS_COUNT;
        }
        if ((code & 0xffff0000) == NO_MATCH_BAD_TYPE) {
            throw new IllegalArgumentException("argument " + (code & 0xffff) + " to " + this + " has the wrong type");
        }
        if (code < 0) {
            throw ModuleBody.wrongArguments(this);
        }
        Object value1 = ctx.value1, value2 = ctx.value2, value3 = ctx.value3, value4 = ctx.value4;
        switch (ctx.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, value1);
            case 2:
                return module.apply2(this, value1, value2);
            default:
                return module.apply4(this, value1, value2, value3, value4);
        }
    }
}
