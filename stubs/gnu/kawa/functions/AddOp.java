// Stand-in for Kawa's gnu.kawa.functions.AddOp: only what this app and the other stand-ins call.
package gnu.kawa.functions;

import gnu.math.IntNum;
import gnu.mapping.Procedure;

/** Scheme's +: exact when every argument is an integer, else a double. */
public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp();

    private AddOp() {
        super("+");
    }

    @Override
    public Object applyN(Object[] args) {
        long exact = 0;
        double inexact = 0;
        boolean isExact = true;
        for (Object arg : args) {
            Number number = (Number) arg;
            isExact &= NumberCompare.isInteger(number);
            exact += number.longValue();
            inexact += number.doubleValue();
        }
        // Sums past 64 bits wrap here; Kawa's exact integers never overflow.
        return isExact ? IntNum.make(exact) : (Object) inexact;
    }
}
