/*
 * Builds a screen with four labels and an image on the App Inventor runtime, which runs on Kawa
 * Scheme, and it handles the screen's events and runtime errors. The constructor binds
 * ModuleMethod handles to numbered selectors that flightsFrame dispatches on. $define calls run(),
 * which resets the form state and, outside the REPL, queues the title setter and component
 * descriptors in the list fields. $define then registers events, creates global variables, forces
 * deferred promises, builds each component, runs its init thunk and initializes it, in that order.
 * dispatchEvent finds handlers in formEnvironment by full event name and sends failures to
 * processException.
 */
package valvadex.ai_fcraen.fcraengolf;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class flights extends Form implements Runnable {
    /**
     * These six symbols name thread-local values that processException reads, through the
     * Locations made from them below, to build its REPL failure text.
     */
    static final SimpleSymbol closeBracketSymbol;
    static final SimpleSymbol resultIndicatorSymbol;
    static final SimpleSymbol failureSymbol;
    static final SimpleSymbol returnTagEnderSymbol;
    static final SimpleSymbol blockIdIndicatorSymbol;
    static final SimpleSymbol openBracketSymbol;
    /**
     * Names for the procedures that the constructor wraps as ModuleMethods; each is paired with a
     * selector there.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol processExceptionSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    /**
     * Component class names passed as the type in component descriptors; each component has one
     * copy for the queued path and one for the REPL path, all with the same text.
     */
    static final FString label2Type;
    static final SimpleSymbol label2Symbol;
    static final FString label2TypeRepl;
    static final FString label4Type;
    static final SimpleSymbol label4Symbol;
    static final FString label4TypeRepl;
    static final FString image1Type;
    static final SimpleSymbol pictureSymbol;
    static final SimpleSymbol image1Symbol;
    static final FString image1TypeRepl;
    static final FString label3Type;
    static final SimpleSymbol booleanSymbol;
    static final SimpleSymbol fontBoldSymbol;
    static final SimpleSymbol label3Symbol;
    static final FString label3TypeRepl;
    static final FString label1Type;
    static final SimpleSymbol textSymbol;
    static final SimpleSymbol label1Symbol;
    static final FString label1TypeRepl;
    static final SimpleSymbol textTypeSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getSymbol;
    static final SimpleSymbol showSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol makeTextSymbol;
    static final Class toastClass;
    static final SimpleSymbol replSymbol;
    static final SimpleSymbol flightsSymbol;
    /**
     * Per-thread locations for the six marker symbols; reading one that was never set throws
     * UnboundLocationException in processException.
     */
    static final Location openBracketLocation;
    static final Location blockIdIndicatorLocation;
    static final Location returnTagEnderLocation;
    static final Location failureLocation;
    static final Location resultIndicatorLocation;
    static final Location closeBracketLocation;
    /**
     * Set to null at the start of run() and to this instance by $define once run() returns.
     */
    public static flights flights;
    /**
     * Zero-argument thunks created in the constructor; flightsFrame.apply0 maps each selector to a
     * static method here. Being static, they are replaced each time a flights instance is
     * constructed.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setImage1 = null;
    static ModuleMethod setImage1Repl = null;
    static ModuleMethod setLabel1Text = null;
    static ModuleMethod setLabel1TextRepl = null;
    static ModuleMethod setLabel2 = null;
    static ModuleMethod setLabel2Repl = null;
    static ModuleMethod setLabel3 = null;
    static ModuleMethod setLabel3Repl = null;
    static ModuleMethod setLabel4Text = null;
    static ModuleMethod setLabel4TextRepl = null;
    static ModuleMethod setTitle = null;
    /**
     * Procedure handles for this instance's methods, all backed by the one flightsFrame built in
     * the constructor.
     */
    public final ModuleMethod addToComponents;
    public final ModuleMethod addToEvents;
    public final ModuleMethod addToFormDoAfterCreation;
    public final ModuleMethod addToFormEnvironment;
    public final ModuleMethod addToGlobalVarEnvironment;
    public final ModuleMethod addToGlobalVars;
    public final ModuleMethod androidLogForm;
    public final ModuleMethod defineMethod;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod isBoundInFormEnvironment;
    public final ModuleMethod lookupHandler;
    public final ModuleMethod lookupInFormEnvironment;
    public final ModuleMethod processException;
    public Boolean debugForm;
    /**
     * Null until $define creates the component and stores it by field name through SlotSet, so
     * each field name must match its component symbol exactly.
     */
    public Image Image1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public Label Label4;
    /**
     * Each list is built by consing onto the front, so it holds entries newest first; $define
     * reverses the lists whose order it needs to keep.
     */
    public LList componentsToCreate;
    public LList eventsToRegister;
    public LList formDoAfterCreation;
    /**
     * Maps symbols to components, handlers and the form itself; dispatchEvent and processException
     * read it.
     */
    public Environment formEnvironment;
    public Symbol formNameSymbol;
    public Environment globalVarEnvironment;
    public LList globalVarsToCreate;

    static {
        try {
            // readResolve gives the canonical symbol for each name, so identity checks against
            // symbols made elsewhere match.
            closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
            resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
            failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
            returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
            blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
            openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            label2Type = new FString("com.google.appinventor.components.runtime.Label");
            label2Symbol = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            label2TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            label4Type = new FString("com.google.appinventor.components.runtime.Label");
            label4Symbol = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
            label4TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            image1Type = new FString("com.google.appinventor.components.runtime.Image");
            pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            image1TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
            label3Type = new FString("com.google.appinventor.components.runtime.Label");
            booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label3Symbol = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            label3TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            label1Type = new FString("com.google.appinventor.components.runtime.Label");
            textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            label1TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
            showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
            toastClass = Toast.class;
            replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
            flightsSymbol = (SimpleSymbol) new SimpleSymbol("flights").readResolve();
            // A null property gives a plain thread-bound location for the named variable.
            openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
            blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
            returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
            failureLocation = ThreadLocation.getInstance(failureSymbol, null);
            resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
            closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
        } catch (Throwable th) {
            // Any failure while building constants leaves the class unusable, so it is rethrown
            // unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Resets all form state, then for the title and each component either applies the setup at
     * once (REPL) or queues it for $define. Values produced in the REPL branch go to $result.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        this.debugForm = Boolean.FALSE;
        // Both environments are named from the form symbol; the global one gets the suffix, so
        // "flights" gives "flights-global-vars".
        this.formEnvironment = Environment.make(misc.symbol$To$String(flightsSymbol));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(flightsSymbol), "-global-vars");
        this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        flights = null;
        this.formNameSymbol = flightsSymbol;
        // All queues start empty, so a second run() drops anything queued before.
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        this.formDoAfterCreation = LList.Empty;
        // processException reads this binding; while it stays FALSE, errors take the alert path
        // instead of the toast path.
        addToFormEnvironment(replSymbol, Boolean.FALSE);
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Any value other than Boolean.FALSE counts as true. In the REPL the title is set now;
        // otherwise a Promise wraps setTitle and $define forces it after the global variables are
        // created.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.setAndCoerceProperty$Ex(flightsSymbol, titleSymbol, "tripdeals.example", textTypeSymbol), $result);
        } else {
            addToFormDoAfterCreation(new Promise(setTitle));
        }
        // In the REPL the component is added at once with its Repl thunk; otherwise a (container
        // type name thunk) descriptor is queued. The order of these blocks (Label1, Label3,
        // Image1, Label4, Label2) becomes the creation order in $define.
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(flightsSymbol, label1TypeRepl, label1Symbol, setLabel1TextRepl), $result);
        } else {
            addToComponents(flightsSymbol, label1Type, label1Symbol, setLabel1Text);
        }
        this.Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(flightsSymbol, label3TypeRepl, label3Symbol, setLabel3Repl), $result);
        } else {
            addToComponents(flightsSymbol, label3Type, label3Symbol, setLabel3);
        }
        this.Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(flightsSymbol, image1TypeRepl, image1Symbol, setImage1Repl), $result);
        } else {
            addToComponents(flightsSymbol, image1Type, image1Symbol, setImage1);
        }
        this.Label4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(flightsSymbol, label4TypeRepl, label4Symbol, setLabel4TextRepl), $result);
        } else {
            addToComponents(flightsSymbol, label4Type, label4Symbol, setLabel4Text);
        }
        this.Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(flightsSymbol, label2TypeRepl, label2Symbol, setLabel2Repl), $result);
        } else {
            addToComponents(flightsSymbol, label2Type, label2Symbol, setLabel2);
        }
        // Called only after every component has been added or queued.
        runtime.initRuntime();
    }

    /**
     * Sets a property by component symbol and property symbol; the last argument names the type
     * the value is coerced to.
     */
    static Object runtime$setTitle() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(flightsSymbol, titleSymbol, "tripdeals.example", textTypeSymbol);
    }

    /**
     * Runs as Label1's init thunk; its body matches the non-REPL variant below.
     */
    static Object runtime$setLabel1TextRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Visit Our New Site tripdeals.example for cheap flights.", textTypeSymbol);
    }

    static Object runtime$setLabel1Text() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Visit Our New Site tripdeals.example for cheap flights.", textTypeSymbol);
    }

    /**
     * FontBold is set before Text; the method returns the result of the last call only.
     */
    static Object runtime$setLabel3Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label3Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label3Symbol, textSymbol, "QR Code", textTypeSymbol);
    }

    static Object runtime$setLabel3() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label3Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label3Symbol, textSymbol, "QR Code", textTypeSymbol);
    }

    static Object runtime$setImage1Repl() throws Throwable {
        // The Picture value is an asset file name, coerced as text.
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "qrcode.21291583.png", textTypeSymbol);
    }

    static Object runtime$setImage1() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "qrcode.21291583.png", textTypeSymbol);
    }

    static Object runtime$setLabel4TextRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(label4Symbol, textSymbol, "Or Visit tripdeals.example", textTypeSymbol);
    }

    static Object runtime$setLabel4Text() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(label4Symbol, textSymbol, "Or Visit tripdeals.example", textTypeSymbol);
    }

    /**
     * Same two steps as Label3: bold first, then the text.
     */
    static Object runtime$setLabel2Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label2Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, "Notice: This Site Is Operated By Example Studio", textTypeSymbol);
    }

    static Object runtime$setLabel2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label2Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, "Notice: This Site Is Operated By Example Studio", textTypeSymbol);
    }

    /**
     * The body is empty, so every message callers format for logging is built and then dropped.
     */
    public void androidLogForm(Object message) {
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        // The log string is built even though androidLogForm discards it. put replaces any earlier
        // binding of the same name.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
        this.formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Returns defaultValue when formEnvironment is null or the name is unbound; otherwise
        // returns the bound value, which may itself be Boolean.FALSE.
        return this.formEnvironment == null || !this.formEnvironment.isBound(name) ? defaultValue : this.formEnvironment.get(name);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Because FALSE is the default, callers can't tell an unbound name from one bound to
        // FALSE.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        // Needs formEnvironment set by run(); unlike lookupInFormEnvironment, it has no null
        // guard.
        return this.formEnvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
        // A second call with the same name replaces the earlier value.
        this.globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Adds a (componentName . eventName) pair at the front; $define walks this list without
        // reversing it, so events register in the reverse of call order.
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
    }

    public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
        // $define reads this list as car = container symbol, cadr = type name, caddr = component
        // symbol and cadddr = init thunk (or FALSE to skip it).
        this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
    }

    public void addToGlobalVars(Object var, Object val_thunk) {
        // The thunk is not called here; $define calls it and binds its result to var.
        this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
    }

    public void addToFormDoAfterCreation(Object thing) {
        // Each entry is later passed to misc.force, so it is expected to be a Promise or a plain
        // value.
        this.formDoAfterCreation = lists.cons(thing, this.formDoAfterCreation);
    }

    /**
     * Reports the error, then either shows a toast and prints a tagged message (REPL) or shows an
     * alert dialog. ex must be a Throwable, or the cast throws; any throwable raised here is
     * rethrown unchecked.
     */
    public void processException(Object ex) {
        try {
            Throwable th = (Throwable) ex;
            ReplApplication.reportError(th);
            // The REPL branch is chosen only when the repl binding is not FALSE; even then,
            // toastAllowed() can suppress the whole REPL report.
            if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // Calls, by reflection, Toast.makeText(this, ex.getMessage(), 5).show().
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass, makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol)), 5}), showSymbol));
                    // Nine parts, joined in order: open marker, "Problem", block-id marker, "0",
                    // return-tag ender, failure marker, result indicator, the message, close
                    // marker. Each marker comes from calling get on the value in its thread
                    // location.
                    Object[] objArr = new Object[9];
                    Object openBracket;
                    try {
                        openBracket = openBracketLocation.get();
                    } catch (UnboundLocationException e) {
                        // An unset location is tagged with a source position and rethrown, which
                        // stops the report.
                        e.setLine("/tmp/runtime4263575437575773013.scm", 385, 33);
                        throw e;
                    }
                    objArr[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
                    objArr[1] = "Problem";
                    Object blockIdIndicator;
                    try {
                        blockIdIndicator = blockIdIndicatorLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime4263575437575773013.scm", 387, 33);
                        throw e;
                    }
                    objArr[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
                    objArr[3] = "0";
                    Object returnTagEnder;
                    try {
                        returnTagEnder = returnTagEnderLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime4263575437575773013.scm", 389, 33);
                        throw e;
                    }
                    objArr[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
                    Object failure;
                    try {
                        failure = failureLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime4263575437575773013.scm", 390, 33);
                        throw e;
                    }
                    objArr[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
                    Object resultIndicator;
                    try {
                        resultIndicator = resultIndicatorLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime4263575437575773013.scm", 391, 33);
                        throw e;
                    }
                    objArr[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
                    objArr[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                    Object closeBracket;
                    try {
                        closeBracket = closeBracketLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime4263575437575773013.scm", 393, 33);
                        throw e;
                    }
                    objArr[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
                    // display writes the joined string to the current output port; forceOutput
                    // flushes it so the text is not held in a buffer.
                    ports.display(strings.stringAppend(objArr));
                    ports.forceOutput();
                }
            } else {
                // Outside the REPL, the dialog title is the error type for a YailRuntimeError and
                // "Runtime Error" for anything else; a null message gives null text.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns true only when the named component is bound to this very object and its handler runs
     * without throwing.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
        boolean handled;
        // Components are bound under symbols, so the name string is turned into a symbol before
        // lookup.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // An identity check: another object bound under the same name gets false, but its
            // delegation stays registered.
            if (lookupInFormEnvironment(componentSymbol) == componentObject) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event arguments are passed to the handler as a Scheme list.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable th) {
                    // Failures are logged (a no-op), printed and reported through
                    // processException, and then reported as not handled.
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                    handled = false;
                }
                // True only when the handler ran without throwing.
                return handled;
            }
            return false;
        }
        // No binding for this name, so delegation for this component and event is dropped and
        // later events of this kind do not reach this form.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    /**
     * Builds the full event name from both names (null stays null) and returns its binding in
     * formEnvironment, or FALSE when unbound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        String eventNameString;
        String componentNameString = componentName == null ? null : componentName.toString();
        if (eventName == null) {
            eventNameString = null;
        } else {
            eventNameString = eventName.toString();
        }
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentNameString, eventNameString)));
    }

    /**
     * The order of steps matters: run the body, publish this form, register events, then create
     * globals, force promises, create components, run init thunks and initialize. An Exception
     * from run() is reported, but setup goes on.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before the body runs, since the body calls
            // Scheme procedures.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Binding the form under its own symbol must come before component creation, which
            // looks up each container, here this form, by that symbol.
            flights = this;
            addToFormEnvironment(flightsSymbol, this);
            LList events = this.eventsToRegister;
            for (Object rest = events; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                Pair pair = (Pair) rest;
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                // Added last, so after reversal it is created last; with nothing else queued, the
                // list is just (*the-null-value* nullValueThunk), which binds that name to null.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                LList varValPairs = lists.reverse(this.globalVarsToCreate);
                for (Object rest = varValPairs; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Pair pair = (Pair) rest;
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // The thunk is called with no arguments, and its result becomes the variable's
                    // value.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Forced in call order; here the only entry is the title Promise, so Title is set
                // before any component exists.
                for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    misc.force(((Pair) rest).getCar());
                }
                // Reversed once and reused by three passes, so every component exists before any
                // init thunk runs, and every thunk runs before any initialize call.
                LList componentDescriptors = lists.reverse(this.componentsToCreate);
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Pair pair = (Pair) rest;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Builds the component from its class name string, with the container found in
                    // formEnvironment as the constructor argument.
                    Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo)));
                    // Stores the component in the field of the same name; for example, the Label1
                    // descriptor fills this.Label1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    // This binding is what dispatchEvent compares against by identity.
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Pair pair = (Pair) rest;
                    Object componentInfo = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // A FALSE thunk means there is no property setup; none of the queued thunks
                    // here is FALSE.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Pair pair = (Pair) rest;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads each component back from its field and passes it to callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol; for example, symbols a and bc give
     * abc. Each element must be a Symbol, or the cast throws.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList args = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = args;
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            // Names are collected in reverse, and reverseInPlace restores argument order before
            // string-append.
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        return misc.string$To$Symbol((CharSequence) appended);
    }

    /**
     * The body behind nullValueThunk (selector 14), which gives the value bound to
     * *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Each selector number given here must match a case in flightsFrame's apply and match methods,
     * or calls fall through to ModuleBody's defaults.
     */
    public flights() {
        ModuleInfo.register(this);
        flightsFrame flightsframe = new flightsFrame();
        // The frame must know its form before any instance handle is called, because every
        // instance selector calls through form.
        flightsframe.form = this;
        this.androidLogForm = new ModuleMethod(flightsframe, 1, androidLogFormSymbol, 4097);
        this.addToFormEnvironment = new ModuleMethod(flightsframe, 2, addToFormEnvironmentSymbol, 8194);
        this.lookupInFormEnvironment = new ModuleMethod(flightsframe, 3, lookupInFormEnvironmentSymbol, 8193);
        this.isBoundInFormEnvironment = new ModuleMethod(flightsframe, 5, isBoundInFormEnvironmentSymbol, 4097);
        this.addToGlobalVarEnvironment = new ModuleMethod(flightsframe, 6, addToGlobalVarEnvironmentSymbol, 8194);
        this.addToEvents = new ModuleMethod(flightsframe, 7, addToEventsSymbol, 8194);
        this.addToComponents = new ModuleMethod(flightsframe, 8, addToComponentsSymbol, 16388);
        this.addToGlobalVars = new ModuleMethod(flightsframe, 9, addToGlobalVarsSymbol, 8194);
        this.addToFormDoAfterCreation = new ModuleMethod(flightsframe, 10, addToFormDoAfterCreationSymbol, 4097);
        this.processException = new ModuleMethod(flightsframe, 11, processExceptionSymbol, 4097);
        this.dispatchEvent = new ModuleMethod(flightsframe, 12, dispatchEventSymbol, 16388);
        this.lookupHandler = new ModuleMethod(flightsframe, 13, lookupHandlerSymbol, 8194);
        // The static thunks are replaced by every new instance and point at that instance's frame.
        nullValueThunk = new ModuleMethod(flightsframe, 14, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime4263575437575773013.scm:546");
        // Selector 15 makes flightsFrame call $define on this form.
        this.defineMethod = new ModuleMethod(flightsframe, 15, "$define", 0);
        setTitle = new ModuleMethod(flightsframe, 16, null, 0);
        setLabel1TextRepl = new ModuleMethod(flightsframe, 17, null, 0);
        setLabel1Text = new ModuleMethod(flightsframe, 18, null, 0);
        setLabel3Repl = new ModuleMethod(flightsframe, 19, null, 0);
        setLabel3 = new ModuleMethod(flightsframe, 20, null, 0);
        setImage1Repl = new ModuleMethod(flightsframe, 21, null, 0);
        setImage1 = new ModuleMethod(flightsframe, 22, null, 0);
        setLabel4TextRepl = new ModuleMethod(flightsframe, 23, null, 0);
        setLabel4Text = new ModuleMethod(flightsframe, 24, null, 0);
        setLabel2Repl = new ModuleMethod(flightsframe, 25, null, 0);
        setLabel2 = new ModuleMethod(flightsframe, 26, null, 0);
    }

    /**
     * Discards values written during the body by swapping in VoidConsumer. runCleanup receives the
     * saved consumer and any caught throwable to finish the call.
     */
    @Override // java.lang.Runnable
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable th = null;
        try {
            run(instance);
        } catch (Throwable th2) {
            th = th2;
        }
        ModuleBody.runCleanup(instance, th, consumer);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write "throw rethrow(th)", so the compiler sees an ending statement; this method
        // never returns normally.
        throw (T) thrown;
    }
}
