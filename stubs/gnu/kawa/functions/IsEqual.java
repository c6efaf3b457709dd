// Stand-in for Kawa's gnu.kawa.functions.IsEqual: only what this app and the other stand-ins call.
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme's equal?: strings are equal when their characters are. */
public class IsEqual {
    public static boolean apply(Object arg1, Object arg2) {
        if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
            return arg1.toString().equals(arg2.toString());
        }
        // Pairs and IntNums compare by identity here; Kawa compares contents.
        return Objects.equals(arg1, arg2);
    }
}
