/*
 * Turns calls on the flights ModuleMethod handles into direct calls on one flights instance, using
 * the selector number each handle was built with. Each matchN method checks or accepts the
 * arguments, stores them in the CallContext with proc and pc, and returns 0, or returns a negative
 * code to refuse. Each applyN method casts the arguments, calls the matching flights method and
 * returns its result, with Values.empty for void methods. Selectors not listed fall through to
 * ModuleBody.
 */
package valvadex.ai_fcraen.fcraengolf;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One instance per flights form, shared by all of that form's handles.
 */
public class flightsFrame extends ModuleBody {
    /**
     * Set by the flights constructor right after the frame is built; calls to instance selectors
     * need it to be non-null.
     */
    flights form;

    /**
     * Four-argument calls: selector 8 queues a component descriptor, and selector 12 dispatches an
     * event.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (proc.selector) {
            case 8 /* 8 */:
                this.form.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 12 /* 12 */: {
                Component component;
                // Each cast failure becomes a WrongType naming the procedure and the 1-based
                // position of the argument.
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The Java boolean becomes Boolean.TRUE or Boolean.FALSE so Scheme code gets a
                // boolean object.
                return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Accepting a call stores the arguments in value1 to value4, records the handle and sets pc to
     * the argument count.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            // Any four values are accepted, since addToComponents takes plain objects.
            case 8 /* 8 */:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 12 /* 12 */:
                if (!(arg1 instanceof flights)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Two-argument calls; selectors 2, 3 and 6 cast the first argument to Symbol, and the rest
     * pass their values through unchanged.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 2 /* 2 */: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.form.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3 /* 3 */: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // The two-argument lookup returns arg2 when the name is unbound or the environment
                // is missing.
                return this.form.lookupInFormEnvironment(symbol, arg2);
            }
            case 6 /* 6 */: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.form.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Void calls return Values.empty, so a Scheme caller gets no value.
            case 7 /* 7 */:
                this.form.addToEvents(arg1, arg2);
                return Values.empty;
            case 9 /* 9 */:
                this.form.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 13 /* 13 */:
                return this.form.lookupHandler(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    /**
     * Selectors 2, 3 and 6 refuse a non-Symbol first argument before apply2 can cast it; selectors
     * 7, 9 and 13 accept any values.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 2 /* 2 */:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 3 /* 3 */:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 6 /* 6 */:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7 /* 7 */:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9 /* 9 */:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 13 /* 13 */:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * One-argument calls: log, lookup with the FALSE default, binding check, queueing a deferred
     * step, and exception reporting.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
            case 1 /* 1 */:
                this.form.androidLogForm(arg1);
                return Values.empty;
            case 3 /* 3 */: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // One argument means the default is FALSE, so an unbound name and a name bound to
                // FALSE return the same thing.
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 5 /* 5 */: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The Java boolean is returned as a Boolean object.
                if (this.form.isBoundInFormEnvironment(symbol)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 10 /* 10 */:
                this.form.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11 /* 11 */:
                this.form.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Each accepted call sets pc to 1; selectors 3 and 5 check for a Symbol first.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1 /* 1 */:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3 /* 3 */:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5 /* 5 */:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 10 /* 10 */:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11 /* 11 */:
                if (!(arg1 instanceof flights)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Selector 14 and selectors 16 to 26 call static methods and do not use form; selector 15 runs
     * $define on form.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 14 /* 14 */:
                return flights.nullValue();
            case 15 /* 15 */:
                this.form.$define();
                return Values.empty;
            case 16 /* 16 */:
                return flights.runtime$setTitle();
            case 17 /* 17 */:
                return flights.runtime$setLabel1TextRepl();
            case 18 /* 18 */:
                return flights.runtime$setLabel1Text();
            case 19 /* 19 */:
                return flights.runtime$setLabel3Repl();
            case 20 /* 20 */:
                return flights.runtime$setLabel3();
            case 21 /* 21 */:
                return flights.runtime$setImage1Repl();
            case 22 /* 22 */:
                return flights.runtime$setImage1();
            case 23 /* 23 */:
                return flights.runtime$setLabel4TextRepl();
            case 24 /* 24 */:
                return flights.runtime$setLabel4Text();
            case 25 /* 25 */:
                return flights.runtime$setLabel2Repl();
            case 26 /* 26 */:
                return flights.runtime$setLabel2();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Every listed selector takes no arguments and is accepted without checks, with pc set to 0.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 14 /* 14 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 15 /* 15 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 16 /* 16 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 17 /* 17 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18 /* 18 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19 /* 19 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20 /* 20 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21 /* 21 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22 /* 22 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23 /* 23 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24 /* 24 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25 /* 25 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26 /* 26 */:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
