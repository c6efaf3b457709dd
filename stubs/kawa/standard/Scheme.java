// Stand-in for Kawa's kawa.standard.Scheme: only what this app and the other stand-ins call.
package kawa.standard;

import gnu.expr.Language;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

/** The Scheme language, with its apply, its application of a procedure to arguments, and >=. */
public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /** (apply proc arg... list): the last argument is a list of further arguments. */
    public static final Procedure apply = new Procedure("apply") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Object[] spread = ((LList) args[args.length - 1]).toArray();
            Object[] callArgs = Arrays.copyOfRange(args, 1, args.length - 1 + spread.length);
            System.arraycopy(spread, 0, callArgs, args.length - 2, spread.length);
            return ((Procedure) args[0]).applyN(callArgs);
        }
    };

    /** (proc arg...): applies the first argument to the rest. */
    public static final Procedure applyToArgs = new Procedure("apply-to-args") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Only Procedures apply here; Kawa's apply-to-args also applies non-procedures such as
            // vectors.
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };

    public static final NumberCompare numGEq = new NumberCompare(">=");

    public static Scheme getInstance() {
        return instance;
    }
}
