/*
 * Holds one launch count read by Screen1$Initialize and provides the two conditions that decide
 * whether the rating dialog shows. The instance thunk (selector 1) compares the stored counter
 * with 5. notDoNotAskValue negates the do_not_ask flag from Tiny_DB1, which defaults to FALSE.
 */
package io.zaldatec.diego_barreiro_perez.Rate;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1RateCheck extends ModuleBody {
    /**
     * Assigned by Screen1$Initialize before counterReachedThunk is evaluated.
     */
    Object counter;
    final ModuleMethod counterReachedThunk = new ModuleMethod(this, 1, null, 0);

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        if (moduleMethod.selector != 1) {
            return super.match0(moduleMethod, callContext);
        }
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        if (moduleMethod.selector != 1) {
            return super.apply0(moduleMethod);
        }
        return counterAtLeastLimit();
    }

    /**
     * Reached through selector 19 in Screen1Dispatch; a stored TRUE yields false and blocks the
     * dialog.
     */
    static Object notDoNotAskValue() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callComponentMethod(Screen1.tinyDb1Symbol, Screen1.getValueSymbol, LList.list2("do_not_ask", Boolean.FALSE), Screen1.doNotAskGetInfo)), Screen1.notDoNotAskInfo, "not");
    }

    Object counterAtLeastLimit() throws Throwable {
        // Example: counter 4 gives 4 >= 5, which is false; counter 5 gives true.
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(this.counter instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.counterSymbol), " is not bound in the current context"}), "Unbound Variable") : this.counter, Screen1.counterLimitValue), Screen1.counterGreaterEqInfo, ">=");
    }
}
