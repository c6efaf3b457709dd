/*
 * Routes calls on Screen1's ModuleMethods to the form by selector number. For each arity, a matchN
 * method checks argument types and stores the arguments in the CallContext, with proc set and pc
 * set to the argument count. It returns 0, or a negative code when a check fails. The matching
 * applyN then casts the arguments and calls the form method or static thunk for that selector.
 * Selectors come from Screen1's constructor, which also sets the form field; instance cases
 * reached before that would use a null form. Unknown selectors fall through to ModuleBody.
 */
package io.zaldatec.diego_barreiro_perez.Rate;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Screen1Dispatch extends ModuleBody {
    /**
     * Set by the Screen1 constructor right after it creates this frame; it is the frame's only
     * state.
     */
    Screen1 form;

    /**
     * One-argument selectors: 2 log, 4 lookup, 6 bound test, 11 after-creation thunk, 12
     * send-error, 13 process-exception, and 31 the dialog-selection handler. pc = 1 records that
     * only value1 holds an argument.
     */
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 4:
                // Rejects a non-Symbol name before apply1 casts it. The same code is returned for
                // a first-argument failure in every match method here.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                if (!(arg1 instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 31:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, arg1, callContext);
        }
    }

    /**
     * Two-argument selectors: 3 and 7 bind a Symbol in the form or global environment, 4 looks up
     * with an explicit default, 8 and 10 queue events and globals, and 15 finds a handler.
     * Selector 4 appears in both match1 and match2, so the lookup accepts one or two arguments.
     */
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 15:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    /**
     * Selector 9 queues a component descriptor without type checks. Selector 14 checks each
     * argument in turn and returns a distinct code per position, -786431 for the first through
     * -786428 for the fourth, storing values only up to the first failure.
     */
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(arg1 instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }

    /**
     * Zero-argument selectors 16 to 30: the null-value thunk, $define, the AppName/Title thunk,
     * the do_not_ask check, Initialize, and the REPL and queued property thunks. Only proc and pc
     * are set.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Procedures with no useful result return Values.empty, and the bound test turns the Java
     * boolean into Boolean.TRUE or Boolean.FALSE. Checked exceptions, such as those the
     * dialog-selection handler declares, are rethrown unchecked.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg1) {
        try {
            switch (moduleMethod.selector) {
                case 2:
                    this.form.androidLogForm(arg1);
                    return Values.empty;
                case 4:
                    return this.form.lookupInFormEnvironment((Symbol) arg1);
                case 6:
                    return this.form.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
                case 11:
                    this.form.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.form.sendError(arg1);
                    return Values.empty;
                case 13:
                    this.form.processException(arg1);
                    return Values.empty;
                case 31:
                    return this.form.Notifier1$CustomDialogSelection(arg1);
                default:
                    return super.apply1(moduleMethod, arg1);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The casts in cases 3, 4 and 7 are covered by match2's Symbol checks; the other cases pass
     * their arguments through unchanged.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
        try {
            switch (moduleMethod.selector) {
                case 3:
                    this.form.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 4:
                    return this.form.lookupInFormEnvironment((Symbol) arg1, arg2);
                case 7:
                    this.form.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 8:
                    this.form.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.form.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 15:
                    return this.form.lookupHandler(arg1, arg2);
                default:
                    return super.apply2(moduleMethod, arg1, arg2);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Case 9 stores the descriptor as given, so $define later relies on its second element being a
     * class name and its fourth a thunk or Boolean.FALSE.
     */
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.form.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    // The casts rely on match4 having checked all four arguments: the form, the
                    // component and its name, and the event name. The event carries no arguments.
                    return ((Screen1) arg1).dispatchEvent((Component) arg2, (String) arg3, (String) arg4, new Object[0]) ? Boolean.TRUE : Boolean.FALSE;
                default:
                    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike the other apply methods, this one declares Throwable instead of wrapping. Exceptions
     * from Initialize or the thunks therefore reach the caller as thrown. The static thunks ignore
     * form; only 17 and 20 need it set.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 16:
                return Screen1.nullValue();
            case 17:
                this.form.$define();
                return Values.empty;
            case 18:
                return Screen1.setAppNameAndTitle();
            case 19:
                // Selector 19 is doNotAskCheckThunk, whose body lives in Screen1RateCheck.
                return Screen1RateCheck.notDoNotAskValue();
            case 20:
                return this.form.Screen1$Initialize();
            case 21:
                return Screen1.verticalArrangementReplInit();
            case 22:
                return Screen1.verticalArrangementInit();
            case 23:
                return Screen1.space1HeightRepl();
            case 24:
                return Screen1.space1Height();
            case 25:
                return Screen1.label1InitRepl();
            case 26:
                return Screen1.label1Init();
            case 27:
                return Screen1.space2HeightRepl();
            case 28:
                return Screen1.space2Height();
            case 29:
                return Screen1.checkbox1InitRepl();
            case 30:
                return Screen1.checkbox1Init();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Same unchecked rethrow helper as in Screen1.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
