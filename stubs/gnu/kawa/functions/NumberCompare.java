// Stand-in for Kawa's gnu.kawa.functions.NumberCompare: only what this app and the other stand-ins call.
package gnu.kawa.functions;

import gnu.math.IntNum;
import gnu.mapping.Procedure;

/** Scheme's >= (Scheme.numGEq): true when each argument is at least the next one. */
public class NumberCompare extends Procedure {
    public NumberCompare(String name) {
        super(name);
    }

    static boolean isInteger(Number number) {
        return number instanceof IntNum || number instanceof Long || number instanceof Integer
                || number instanceof Short || number instanceof Byte;
    }

    @Override
    public Object applyN(Object[] args) {
        for (int i = 1; i < args.length; i++) {
            Number left = (Number) args[i - 1], right = (Number) args[i];
            int order = isInteger(left) && isInteger(right)
                    ? Long.compare(left.longValue(), right.longValue())
                    : Double.compare(left.doubleValue(), right.doubleValue());
            if (order < 0) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
