// Stand-in for Kawa's kawa.lib.lists: only what this app and the other stand-ins call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** Scheme's list procedures. */
public class lists {
    public static final Procedure car = accessor("car", 0, true);
    public static final Procedure cdr = accessor("cdr", 1, false);
    public static final Procedure cadr = accessor("cadr", 1, true);
    public static final Procedure caddr = accessor("caddr", 2, true);
    public static final Procedure cadddr = accessor("cadddr", 3, true);

    /** The procedure that follows cdrs links of a list, then takes the car there if takeCar. */
    private static Procedure accessor(String name, int cdrs, boolean takeCar) {
        return new Procedure(name) {
            @Override
            public Object applyN(Object[] args) {
                Object list = args[0];
                for (int i = 0; i < cdrs; i++) {
                    list = ((Pair) list).getCdr();
                }
                return takeCar ? ((Pair) list).getCar() : list;
            }
        };
    }

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the elements in the opposite order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }
}
