/*
 * Defines a form that asks the user to rate the app after repeated launches. The run pass records
 * components, property settings, handlers and event registrations, applying each at once in the
 * REPL or queueing it on the form otherwise. $define then creates the queued components, sets
 * their properties and calls Initialize. The Initialize handler reads a stored launch counter from
 * Tiny_DB1 and shows a custom dialog once the counter reaches 5, unless do_not_ask is stored; it
 * then writes the counter back plus one. The dialog-selection handler may open a store page and
 * set do_not_ask. Screen1Dispatch routes each ModuleMethod to these methods by selector, and
 * Screen1RateCheck carries the counter into the deferred checks.
 */
package io.zaldatec.diego_barreiro_perez.Rate;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Ratingbar;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that is also a Runnable module body: run() builds the queues and $define consumes
 * them. The component fields are public and named exactly like their component symbols because
 * $define fills them by field name.
 */
public class Screen1 extends Form implements Runnable {
    public Boolean $Stdebug$Mnform$St;
    /**
     * Most recently defined form. run clears it, and $define sets it to this only after run has
     * finished queueing, so it stays null while the queues are built.
     */
    public static Screen1 screen1Instance;
    /**
     * Interned symbols used as keys: component and property names for runtime calls, type names
     * for coercion, and the names under which helpers and handlers are bound.
     */
    final static SimpleSymbol booleanType = internSymbol("boolean");
    final static SimpleSymbol anyType = internSymbol("any");
    final static SimpleSymbol lookupHandlerSymbol = internSymbol("lookup-handler");
    final static SimpleSymbol dispatchEventSymbol = internSymbol("dispatchEvent");
    final static SimpleSymbol sendErrorSymbol = internSymbol("send-error");
    final static SimpleSymbol addToFormDoAfterCreationSymbol = internSymbol("add-to-form-do-after-creation");
    final static SimpleSymbol addToGlobalVarsSymbol = internSymbol("add-to-global-vars");
    final static SimpleSymbol addToComponentsSymbol = internSymbol("add-to-components");
    final static SimpleSymbol addToEventsSymbol = internSymbol("add-to-events");
    final static SimpleSymbol addToGlobalVarEnvironmentSymbol = internSymbol("add-to-global-var-environment");
    final static SimpleSymbol isBoundInFormEnvironmentSymbol = internSymbol("is-bound-in-form-environment");
    final static SimpleSymbol lookupInFormEnvironmentSymbol = internSymbol("lookup-in-form-environment");
    final static SimpleSymbol addToFormEnvironmentSymbol = internSymbol("add-to-form-environment");
    final static SimpleSymbol androidLogFormSymbol = internSymbol("android-log-form");
    /**
     * Fully qualified component class names. Each component has one for the REPL path and one for
     * the queued path, with identical contents.
     */
    final static FString activityStarterReplType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
    final static FString activityStarterType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
    final static FString tinyDbType = new FString("com.google.appinventor.components.runtime.TinyDB");
    final static FString tinyDbReplType = new FString("com.google.appinventor.components.runtime.TinyDB");
    final static SimpleSymbol customDialogSelectionEvent = internSymbol("CustomDialogSelection");
    final static SimpleSymbol notifier1CustomDialogSelectionSymbol = internSymbol("Notifier1$CustomDialogSelection");
    final static SimpleSymbol textType = internSymbol("text");
    /**
     * Argument type lists paired with source positions, passed with component calls and
     * primitives. Each lists one type per argument, e.g. text then any for the two-argument
     * StoreValue call.
     */
    final static PairWithPosition checkedDoNotAskTrueInfo = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 287382), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 287376);
    final static SimpleSymbol checkedSymbol = internSymbol("Checked");
    final static PairWithPosition doNotAskTrueInfo = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 287230), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 287224);
    final static SimpleSymbol startActivitySymbol = internSymbol("StartActivity");
    final static SimpleSymbol dataUriSymbol = internSymbol("DataUri");
    final static SimpleSymbol actionSymbol = internSymbol("Action");
    final static SimpleSymbol activityStarter1Symbol = internSymbol("Activity_Starter1");
    final static PairWithPosition ratingPositiveTestInfo = PairWithPosition.make(anyType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 286821), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 286816);
    final static SimpleSymbol selectionSymbol = internSymbol("$selection");
    final static FString notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
    final static FString notifierReplType = new FString("com.google.appinventor.components.runtime.Notifier");
    final static FString checkBoxType = new FString("com.google.appinventor.components.runtime.CheckBox");
    // Colours are given as two-word unsigned ARGB values
    final static IntNum checkboxTextColorValue = IntNum.make(new int[]{-3355444, 0});
    final static IntNum checkboxColorValue = IntNum.make(new int[]{-6381922, 0});
    final static SimpleSymbol checkboxColorSymbol = internSymbol("CheckboxColor");
    final static SimpleSymbol checkbox1Symbol = internSymbol("Checkbox1");
    final static FString checkBoxReplType = new FString("com.google.appinventor.components.runtime.CheckBox");
    final static FString ratingbarType = new FString("com.google.appinventor.components.runtime.Ratingbar");
    final static SimpleSymbol ratingBar1Symbol = internSymbol("Rating_Bar1");
    final static FString ratingbarReplType = new FString("com.google.appinventor.components.runtime.Ratingbar");
    final static FString spaceView2Type = new FString("com.google.appinventor.components.runtime.SpaceView");
    final static SimpleSymbol space2Symbol = internSymbol("Space2");
    final static FString spaceView2ReplType = new FString("com.google.appinventor.components.runtime.SpaceView");
    final static FString labelType = new FString("com.google.appinventor.components.runtime.Label");
    final static IntNum labelTextColor = IntNum.make(new int[]{-1, 0});
    final static SimpleSymbol textColorSymbol = internSymbol("TextColor");
    final static SimpleSymbol textPropertySymbol = internSymbol("Text");
    final static SimpleSymbol label1Symbol = internSymbol("Label1");
    final static FString labelReplType = new FString("com.google.appinventor.components.runtime.Label");
    final static FString spaceView1Type = new FString("com.google.appinventor.components.runtime.SpaceView");
    final static IntNum spaceHeight = IntNum.make(10);
    final static SimpleSymbol heightSymbol = internSymbol("Height");
    final static SimpleSymbol space1Symbol = internSymbol("Space1");
    final static FString spaceView1ReplType = new FString("com.google.appinventor.components.runtime.SpaceView");
    final static FString verticalArrangementType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
    final static IntNum widthValue = IntNum.make(-2);
    final static SimpleSymbol widthSymbol = internSymbol("Width");
    final static SimpleSymbol numberType = internSymbol("number");
    final static IntNum alignHorizontalValue = IntNum.make(3);
    final static SimpleSymbol alignHorizontalSymbol = internSymbol("AlignHorizontal");
    final static FString verticalArrangementReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
    final static SimpleSymbol initializeSymbol = internSymbol("Initialize");
    final static SimpleSymbol screen1InitializeSymbol = internSymbol("Screen1$Initialize");
    final static PairWithPosition initializeLaunchCounterInfo = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 62293), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 62287);
    final static PairWithPosition addCounterInfo = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 62271), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 62263);
    /**
     * Added to the stored counter on every Initialize, so each launch raises launch_counter by
     * one.
     */
    final static IntNum oneValue = IntNum.make(1);
    final static SimpleSymbol storeValueSymbol = internSymbol("StoreValue");
    final static SimpleSymbol showCustomDialogSymbol = internSymbol("ShowCustomDialog");
    final static PairWithPosition notDoNotAskInfo = PairWithPosition.make(booleanType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 62001);
    final static PairWithPosition doNotAskGetInfo = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61993), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61987);
    final static PairWithPosition counterGreaterEqInfo = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61841), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61833);
    /**
     * Launch count at which the rating dialog becomes eligible (counter >= 5). The same IntNum
     * also sets Space2's Height.
     */
    final static IntNum counterLimitValue = IntNum.make(5);
    final static SimpleSymbol counterSymbol = internSymbol("$counter");
    final static PairWithPosition getValueInfo = PairWithPosition.make(textType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61731), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61725);
    /**
     * Default that GetValue returns when launch_counter was never stored, so a first launch reads
     * 0 and stores 1.
     */
    final static IntNum zeroValue = IntNum.make(0);
    final static SimpleSymbol getValueSymbol = internSymbol("GetValue");
    final static SimpleSymbol tinyDb1Symbol = internSymbol("Tiny_DB1");
    /**
     * Types for CreateCustomDialog's five arguments: a component, three texts and a boolean,
     * matching the list built in Screen1$Initialize.
     */
    final static PairWithPosition createCustomDialogInfo = PairWithPosition.make(internSymbol("component"), PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(booleanType, LList.Empty, "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61614), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61609), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61604), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61599), "/tmp/1549578902793_0.7954385972929843-0/youngandroidproject/../src/io/zaldatec/sample_user/Rate/Screen1.yail", 61588);
    final static SimpleSymbol verticalArrangement1Symbol = internSymbol("Vertical_Arrangement1");
    final static SimpleSymbol createCustomDialogSymbol = internSymbol("CreateCustomDialog");
    final static SimpleSymbol notifier1Symbol = internSymbol("Notifier1");
    final static SimpleSymbol titleSymbol = internSymbol("Title");
    final static SimpleSymbol appNameSymbol = internSymbol("AppName");
    /**
     * Zero-argument thunks created by the constructor. They are static, so each new Screen1
     * overwrites them with methods bound to its own dispatch frame, and run needs the constructor
     * to have set them first.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setAppNameThunk = null;
    static ModuleMethod doNotAskCheckThunk = null;
    static ModuleMethod verticalArrangementReplInitThunk = null;
    static ModuleMethod verticalArrangementInitThunk = null;
    static ModuleMethod space1HeightReplThunk = null;
    static ModuleMethod space1HeightThunk = null;
    static ModuleMethod label1InitReplThunk = null;
    static ModuleMethod label1InitThunk = null;
    static ModuleMethod space2HeightReplThunk = null;
    static ModuleMethod space2HeightThunk = null;
    static ModuleMethod checkbox1InitReplThunk = null;
    static ModuleMethod checkbox1InitThunk = null;
    final static SimpleSymbol nullValueSymbol = internSymbol("*the-null-value*");
    final static SimpleSymbol getMessageSymbol = internSymbol("getMessage");
    final static SimpleSymbol screen1Symbol = internSymbol("Screen1");
    /**
     * Per-form state set up by run. form$Mnenvironment maps symbols to components and handlers,
     * and global$Mnvar$Mnenvironment holds global variables. The four lists are queues: the addTo*
     * methods prepend to them and $define reverses them before use.
     */
    public Symbol form$Mnname$Mnsymbol;
    public Environment form$Mnenvironment;
    public LList events$Mnto$Mnregister;
    public LList components$Mnto$Mncreate;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList form$Mndo$Mnafter$Mncreation;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Component references. Each stays null until $define constructs the component and stores it
     * into the field whose name equals the component symbol, so a field and its symbol must be
     * renamed together.
     */
    public ActivityStarter Activity_Starter1;
    public CheckBox Checkbox1;
    public Label Label1;
    public Notifier Notifier1;
    public Ratingbar Rating_Bar1;
    public SpaceView Space1;
    public SpaceView Space2;
    public TinyDB Tiny_DB1;
    public VerticalArrangement Vertical_Arrangement1;
    /**
     * Runtime helpers and handlers wrapped as ModuleMethods over one Screen1Dispatch frame. The
     * selector each gets in the constructor decides which Screen1 method the frame calls.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod Notifier1$CustomDialogSelection;

    /** Returns the interned symbol with the given name. */
    static SimpleSymbol internSymbol(String name) {
        // readResolve maps the fresh symbol onto the shared instance for its name, so equal names
        // yield the same object. Any Throwable is rethrown unchecked through rethrow$.
        try {
            return (SimpleSymbol) new SimpleSymbol(name).readResolve();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the form description without creating any component in the queued case. For each item
     * it tests the runtime's REPL flag: when set, the item goes to the runtime immediately;
     * otherwise it is queued for $define. The order of the component blocks matters because
     * $define creates components in that same order and looks up each container by name.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
        this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(new Object[]{misc.symbol$To$String(screen1Symbol), "-global-vars"}).toString());
        // Cleared here; $define sets it after run returns.
        screen1Instance = null;
        this.form$Mnname$Mnsymbol = screen1Symbol;
        // The queues start empty, so running run again replaces the previous description rather
        // than extending it.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // REPL mode sets AppName and Title on the running form straight away and writes the Title
        // call's result to the caller's consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "Rate", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "Screen1", textType), $result);
        } else {
            // Otherwise the calls are wrapped in a Promise around setAppNameThunk, which $define
            // forces after the globals are defined and before any component is created.
            addToFormDoAfterCreation(new Promise(setAppNameThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The Initialize handler is bound under Screen1$Initialize, the name the event lookup
            // in dispatchEvent has to reproduce.
            runtime.addToCurrentFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
        } else {
            addToFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
        } else {
            // Queued as a (component . event) pair that $define registers with EventDispatcher.
            addToEvents(screen1Symbol, initializeSymbol);
        }
        // The field is reset to null here and filled in once the component is created.
        this.Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, verticalArrangementReplType, verticalArrangement1Symbol, verticalArrangementReplInitThunk), $result);
        } else {
            // Vertical_Arrangement1 sits directly on the form and must be queued before its
            // children, since $define resolves each child's container from the form environment in
            // queue order.
            addToComponents(screen1Symbol, verticalArrangementType, verticalArrangement1Symbol, verticalArrangementInitThunk);
        }
        this.Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, spaceView1ReplType, space1Symbol, space1HeightReplThunk), $result);
        } else {
            // Space1, and after it Label1, Space2, Rating_Bar1 and Checkbox1, are placed inside
            // Vertical_Arrangement1. Initialize passes that arrangement to CreateCustomDialog as
            // its component argument.
            addToComponents(verticalArrangement1Symbol, spaceView1Type, space1Symbol, space1HeightThunk);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, labelReplType, label1Symbol, label1InitReplThunk), $result);
        } else {
            addToComponents(verticalArrangement1Symbol, labelType, label1Symbol, label1InitThunk);
        }
        this.Space2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, spaceView2ReplType, space2Symbol, space2HeightReplThunk), $result);
        } else {
            addToComponents(verticalArrangement1Symbol, spaceView2Type, space2Symbol, space2HeightThunk);
        }
        this.Rating_Bar1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, ratingbarReplType, ratingBar1Symbol, Boolean.FALSE), $result);
        } else {
            // Boolean.FALSE as the init thunk means the rating bar gets no property settings;
            // $define skips the init step for such entries.
            addToComponents(verticalArrangement1Symbol, ratingbarType, ratingBar1Symbol, Boolean.FALSE);
        }
        this.Checkbox1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, checkBoxReplType, checkbox1Symbol, checkbox1InitReplThunk), $result);
        } else {
            addToComponents(verticalArrangement1Symbol, checkBoxType, checkbox1Symbol, checkbox1InitThunk);
        }
        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, notifierReplType, notifier1Symbol, Boolean.FALSE), $result);
        } else {
            // Notifier1, Tiny_DB1 and Activity_Starter1 are attached to the form itself rather
            // than to the arrangement.
            addToComponents(screen1Symbol, notifierType, notifier1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(notifier1CustomDialogSelectionSymbol, this.Notifier1$CustomDialogSelection);
        } else {
            // The dialog-selection handler is bound, and its event registered or queued, the same
            // way as Initialize.
            addToFormEnvironment(notifier1CustomDialogSelectionSymbol, this.Notifier1$CustomDialogSelection);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "CustomDialogSelection");
        } else {
            addToEvents(notifier1Symbol, customDialogSelectionEvent);
        }
        this.Tiny_DB1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, tinyDbReplType, tinyDb1Symbol, Boolean.FALSE), $result);
        } else {
            addToComponents(screen1Symbol, tinyDbType, tinyDb1Symbol, Boolean.FALSE);
        }
        this.Activity_Starter1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, activityStarterReplType, activityStarter1Symbol, Boolean.FALSE), $result);
        } else {
            addToComponents(screen1Symbol, activityStarterType, activityStarter1Symbol, Boolean.FALSE);
        }
        // Called last, once every item has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Body of setAppNameThunk: sets AppName to "Rate", then Title to "Screen1", and returns the
     * Title result. The same two calls run directly in run's REPL branch.
     */
    static Object setAppNameAndTitle() {
        runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "Rate", textType);
        return runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "Screen1", textType);
    }

    /**
     * Value thunk for the *the-null-value* global that $define adds; evaluating it yields Java
     * null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Concatenates the names of the given symbols into one symbol. Names are consed onto the front
     * while walking the list and then reversed in place, so order is kept: symbols a and bc give
     * (bc a), reversed to (a bc), appended to "abc". A non-symbol argument fails the cast and is
     * rethrown unchecked.
     */
    public static SimpleSymbol symbolAppend$V(Object[] argsArray) {
        try {
            LList symbols = LList.makeList(argsArray, 0);
            LList names = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
            }
            Object result$Mnstring = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
            return misc.string$To$Symbol((CharSequence) result$Mnstring);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Registers the module, creates one Screen1Dispatch holding a back reference to this form, and
     * wraps every callable in a ModuleMethod over it. Each selector number must match a case in
     * Screen1Dispatch's match and apply switches, or the call is routed to the wrong method or to
     * ModuleBody's default.
     */
    public Screen1() {
        ModuleInfo.register(this);
        Screen1Dispatch frame1 = new Screen1Dispatch();
        frame1.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame1, 2, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame1, 3, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame1, 4, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame1, 6, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame1, 7, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame1, 8, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame1, 9, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame1, 10, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame1, 11, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame1, 12, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame1, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame1, 14, dispatchEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame1, 15, lookupHandlerSymbol, 8194);
        // Static thunks are reassigned here, so they point at the frame of the latest Screen1
        // built.
        nullValueThunk = new ModuleMethod(frame1, 16, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime5222935279062577940.scm:574");
        this.$define = new ModuleMethod(frame1, 17, "$define", 0);
        setAppNameThunk = new ModuleMethod(frame1, 18, null, 0);
        doNotAskCheckThunk = new ModuleMethod(frame1, 19, null, 0);
        // Selectors 20 and 31 are the two event handlers; run binds them in the form environment,
        // where lookupHandler finds them.
        this.Screen1$Initialize = new ModuleMethod(frame1, 20, screen1InitializeSymbol, 0);
        verticalArrangementReplInitThunk = new ModuleMethod(frame1, 21, null, 0);
        verticalArrangementInitThunk = new ModuleMethod(frame1, 22, null, 0);
        space1HeightReplThunk = new ModuleMethod(frame1, 23, null, 0);
        space1HeightThunk = new ModuleMethod(frame1, 24, null, 0);
        label1InitReplThunk = new ModuleMethod(frame1, 25, null, 0);
        label1InitThunk = new ModuleMethod(frame1, 26, null, 0);
        space2HeightReplThunk = new ModuleMethod(frame1, 27, null, 0);
        space2HeightThunk = new ModuleMethod(frame1, 28, null, 0);
        checkbox1InitReplThunk = new ModuleMethod(frame1, 29, null, 0);
        checkbox1InitThunk = new ModuleMethod(frame1, 30, null, 0);
        this.Notifier1$CustomDialogSelection = new ModuleMethod(frame1, 31, notifier1CustomDialogSelectionSymbol, 4097);
    }

    /**
     * Builds the rating dialog, shows it once the launch counter has reached the limit
     * unless the user opted out, and stores the incremented launch counter.
     */
    public Object Screen1$Initialize() throws Throwable {
        // A fresh holder on each call keeps the counter read below alongside the thunk that
        // compares it, without a field on the form.
        Screen1RateCheck rateCheck = new Screen1RateCheck();
        runtime.setThisForm();
        // Dialog arguments: the arrangement holding the label, spacers, rating bar and checkbox,
        // then "Calificar", "Si", "No" and TRUE, matching the five types in
        // createCustomDialogInfo. The dialog is created on every launch, whether or not it is
        // shown.
        Pair dialogArgs = LList.list1(runtime.lookupInCurrentFormEnvironment(verticalArrangement1Symbol));
        // chain4 links the four remaining arguments after the single-element list, so dialogArgs
        // becomes a five-element list.
        LList.chain4(dialogArgs, "Calificar", "Si", "No", Boolean.TRUE);
        runtime.callComponentMethod(notifier1Symbol, createCustomDialogSymbol, dialogArgs, createCustomDialogInfo);
        // Reads launch_counter with default 0 into the holder. For example, a stored 5 reaches the
        // limit, so the dialog is eligible on the sixth launch.
        rateCheck.counter = runtime.callComponentMethod(tinyDb1Symbol, getValueSymbol, LList.list2("launch_counter", zeroValue), getValueInfo);
        // Both conditions go to the runtime as thunks: counter >= 5 from rateCheck, and
        // not(do_not_ask) from doNotAskCheckThunk. Any result other than Boolean.FALSE shows the
        // dialog. With counter 5 and do_not_ask never stored (default FALSE), both hold and the
        // dialog appears.
        if (runtime.processAndDelayed$V(new Object[]{rateCheck.counterReachedThunk, doNotAskCheckThunk}) != Boolean.FALSE) {
            runtime.callComponentMethod(notifier1Symbol, showCustomDialogSymbol, LList.Empty, LList.Empty);
        }
        // The counter is incremented whether or not the dialog was shown, e.g. 5 is stored back as
        // 6. Once past the limit the count check stays true on later launches, and only do_not_ask
        // stops the dialog.
        return runtime.callComponentMethod(tinyDb1Symbol, storeValueSymbol, LList.list2("launch_counter", runtime.callYailPrimitive(AddOp.$Pl, LList.list2(rateCheck.counter instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(counterSymbol), " is not bound in the current context"}), "Unbound Variable") : rateCheck.counter, oneValue), addCounterInfo, "+")), initializeLaunchCounterInfo);
    }

    /**
     * The REPL and queued variants of each init thunk set identical properties. The REPL one is
     * passed to addComponentWithinRepl; the other runs in $define's init pass.
     */
    static Object verticalArrangementReplInit() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, widthValue, numberType);
    }

    static Object verticalArrangementInit() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, widthValue, numberType);
    }

    static Object space1HeightRepl() {
        return runtime.setAndCoerceProperty$Ex(space1Symbol, heightSymbol, spaceHeight, numberType);
    }

    static Object space1Height() {
        return runtime.setAndCoerceProperty$Ex(space1Symbol, heightSymbol, spaceHeight, numberType);
    }

    static Object label1InitRepl() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Ayúdanos a mejorar calificando esta app!", textType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, labelTextColor, numberType);
    }

    static Object label1Init() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Ayúdanos a mejorar calificando esta app!", textType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, labelTextColor, numberType);
    }

    /**
     * Space2's Height comes from counterLimitValue, so changing the launch limit also changes this
     * spacing.
     */
    static Object space2HeightRepl() {
        return runtime.setAndCoerceProperty$Ex(space2Symbol, heightSymbol, counterLimitValue, numberType);
    }

    static Object space2Height() {
        return runtime.setAndCoerceProperty$Ex(space2Symbol, heightSymbol, counterLimitValue, numberType);
    }

    /**
     * Sets CheckboxColor, then the text "No volver a preguntar", then TextColor, in the same order
     * as the queued variant. The checkbox's Checked property decides opting out in the selection
     * handler.
     */
    static Object checkbox1InitRepl() {
        runtime.setAndCoerceProperty$Ex(checkbox1Symbol, checkboxColorSymbol, checkboxColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(checkbox1Symbol, textPropertySymbol, "No volver a preguntar", textType);
        return runtime.setAndCoerceProperty$Ex(checkbox1Symbol, textColorSymbol, checkboxTextColorValue, numberType);
    }

    static Object checkbox1Init() {
        runtime.setAndCoerceProperty$Ex(checkbox1Symbol, checkboxColorSymbol, checkboxColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(checkbox1Symbol, textPropertySymbol, "No volver a preguntar", textType);
        return runtime.setAndCoerceProperty$Ex(checkbox1Symbol, textColorSymbol, checkboxTextColorValue, numberType);
    }

    /**
     * Opens the store page and stops asking when the user accepts; otherwise stops
     * asking only if the opt-out checkbox is checked.
     */
    public Object Notifier1$CustomDialogSelection(Object selection$Mnarg) throws Throwable {
        // The raw selection is sanitized into runtime data before it is compared.
        Object selection = runtime.sanitizeComponentData(selection$Mnarg);
        runtime.setThisForm();
        // yail-equal against "Si", the same text passed to CreateCustomDialog in Initialize;
        // changing one without the other disables the accept path.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(selection instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(selectionSymbol), " is not bound in the current context"}), "Unbound Variable") : selection, "Si"), ratingPositiveTestInfo, "=") != Boolean.FALSE) {
            // The store page is opened through Activity_Starter1 with a VIEW action; Action and
            // DataUri are set ahead of StartActivity on each acceptance.
            runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, actionSymbol, "android.intent.action.VIEW", textType);
            runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, dataUriSymbol, "https://play.google.com/store/apps/details?id=com.example.rateapp", textType);
            runtime.callComponentMethod(activityStarter1Symbol, startActivitySymbol, LList.Empty, LList.Empty);
            // Accepting also stores do_not_ask as TRUE, so the not(do_not_ask) check fails on
            // every later Initialize.
            return runtime.callComponentMethod(tinyDb1Symbol, storeValueSymbol, LList.list2("do_not_ask", Boolean.TRUE), doNotAskTrueInfo);
        }
        // Any other selection stores do_not_ask only when Checkbox1 is checked. Otherwise nothing
        // is stored and Values.empty is returned, so with the counter at or above 5 the dialog
        // shows again on the next launch.
        return runtime.getProperty$1(checkbox1Symbol, checkedSymbol) != Boolean.FALSE ? runtime.callComponentMethod(tinyDb1Symbol, storeValueSymbol, LList.list2("do_not_ask", Boolean.TRUE), checkedDoNotAskTrueInfo) : Values.empty;
    }

    /**
     * Logging hook called by the environment helpers, dispatchEvent and $define. Its body is
     * empty, so the formatted messages go nowhere.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Binds name to value in the form environment after building a log message. dispatchEvent,
     * lookupHandler and $define's container lookups read these bindings.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value}));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns default$Mnvalue when the environment has not been created yet (before run) or the
     * name is unbound, instead of failing.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * One-argument form used by dispatchEvent and $define; an unbound name yields Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not guard against a null environment, so run must
     * have executed first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment, but for global$Mnvar$Mnenvironment, which $define fills from
     * the queued value thunks.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value}));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a (component . event) pair. $define walks this list without reversing it, so events
     * register latest-first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element descriptor: container, type, name, and an init thunk or
     * Boolean.FALSE. $define reverses the list so components are built in the order run queued
     * them, e.g. Vertical_Arrangement1 before Space1.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (variable thunk) pair; $define reverses the list and evaluates each thunk once
     * when defining the globals.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk or Promise to run after the globals are defined; $define reverses the list
     * and forces the entries in queued order.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's text to RetValManager; a null error is passed on as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Calls the exception's getMessage through Kawa's named-part lookup and shows a runtime error
     * alert with that message. A YailRuntimeError supplies its own error type, anything else gets
     * "Runtime Error", and the alert's last argument is "End Application".
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Entry point for component events. The component name must be bound in the form environment,
     * and bound to this very component object. The handler bound under the full event name is then
     * applied to args and true is returned. A PermissionException from the form's own
     * PermissionNeeded event goes to processException, and any other goes to PermissionDenied.
     * Other Throwables are logged and processed. All failures return false, and an unbound name
     * also unregisters this form's delegation for that event.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol symbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(symbol)) {
            // Identity check: a different object bound under the same name gets no handler call,
            // and the method returns false.
            if (lookupInFormEnvironment(symbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                } catch (Throwable ex) {
                    androidLogForm(ex.getMessage());
                    ex.printStackTrace();
                    processException(ex);
                }
            }
            return false;
        }
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    /**
     * Builds the full event name from the two names and looks it up. Handlers are bound in run
     * under names of the form Notifier1$CustomDialogSelection, which this lookup has to reproduce,
     * and an unbound name yields Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Turns the queues from run into a live form. Exceptions from run are reported but do not stop
     * definition. Then: publish screen1Instance and bind the form under Screen1, register events,
     * define globals, and force the after-creation thunks. Three passes over the reversed
     * component descriptors follow: construct each component in its container, run the non-FALSE
     * init thunks, then call Initialize on each. Since every component exists before any property
     * is set, an init thunk can refer to any component. A YailRuntimeError in the later steps is
     * reported; other Throwables are rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception ex) {
                androidLogForm(ex.getMessage());
                processException(ex);
            }
            screen1Instance = this;
            addToFormEnvironment(screen1Symbol, this);
            Object eventsLeft = this.events$Mnto$Mnregister;
            while (eventsLeft != LList.Empty) {
                Object event$Mninfo = ((Pair) eventsLeft).getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
                eventsLeft = ((Pair) eventsLeft).getCdr();
            }
            try {
                // The null-value global is queued last, so after the reverse it is defined after
                // any earlier-queued global.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Object globalsLeft = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (globalsLeft != LList.Empty) {
                    Object var$Mnval = ((Pair) globalsLeft).getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
                    globalsLeft = ((Pair) globalsLeft).getCdr();
                }
                Object thunksLeft = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (thunksLeft != LList.Empty) {
                    // Forcing a Promise evaluates its thunk; in the queued case this is where
                    // AppName and Title get set.
                    misc.force(((Pair) thunksLeft).getCar());
                    thunksLeft = ((Pair) thunksLeft).getCdr();
                }
                LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
                Object componentsLeft = component$Mndescriptors;
                while (componentsLeft != LList.Empty) {
                    Object component$Mninfo = ((Pair) componentsLeft).getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    // The container must already be bound. This holds because containers were
                    // queued, and so created, before their children; an unknown container name
                    // yields Boolean.FALSE.
                    Object component$Mncontainer = lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mninfo));
                    // Invoke.make constructs the class named by the type string, passing the
                    // container to its constructor.
                    Object component = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stored into the field named by the component symbol, then bound in the
                    // environment so later children and handlers find it.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component);
                    addToFormEnvironment((Symbol) component$Mnname, component);
                    componentsLeft = ((Pair) componentsLeft).getCdr();
                }
                Object initsLeft = component$Mndescriptors;
                while (initsLeft != LList.Empty) {
                    Object component$Mninfo = ((Pair) initsLeft).getCar();
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // Boolean.FALSE marks components without property settings, such as
                    // Rating_Bar1, Notifier1, Tiny_DB1 and Activity_Starter1.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                    initsLeft = ((Pair) initsLeft).getCdr();
                }
                Object initializeLeft = component$Mndescriptors;
                while (initializeLeft != LList.Empty) {
                    Object component$Mninfo = ((Pair) initializeLeft).getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    // Reads back each field set in the first pass and calls the form's
                    // callInitialize on it, in creation order.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                    initializeLeft = ((Pair) initializeLeft).getCdr();
                }
            } catch (YailRuntimeError ex2) {
                processException(ex2);
            }
        } catch (Throwable $ex) {
            throw rethrow$($ex);
        }
    }

    /**
     * Runnable entry point. It runs run(CallContext) with output sent to VoidConsumer, so values
     * written by the REPL branches are dropped. It then hands any thrown error and the saved
     * consumer to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(instance);
            error = null;
        } catch (Throwable thrown) {
            error = thrown;
        }
        ModuleBody.runCleanup(instance, error, consumer);
    }

    /**
     * Throws any Throwable without declaring a checked exception. The RuntimeException return type
     * lets callers write throw rethrow$(e), so the statement visibly ends the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
