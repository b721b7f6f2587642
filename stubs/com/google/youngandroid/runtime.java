// Stand-in for App Inventor's Scheme runtime module, com.google.youngandroid.runtime: what the
// compiled screen calls to set properties, add components in live (REPL) mode and set up the
// markers of its error records. It reaches the form through the form's Scheme-callable procedures.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.ThreadLocation;
import java.util.Optional;
import kawa.standard.Scheme;

public class runtime implements Runnable {
    /** Not false while the live-editing companion hosts the screen: it sets this after loading. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    private static boolean loaded;

    /** The module body: runs once. */
    @Override
    public void run() {
        if (!loaded) {
            loaded = true;
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    /** Sets the named component's property to value coerced to type (text or boolean). */
    public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
        Object coerced;
        // Only text and boolean are coerced here, and anything else throws; App Inventor's runtime
        // also coerces types such as number and list.
        if ("text".equals(type.toString())) {
            coerced = String.valueOf(value);
        } else if ("boolean".equals(type.toString()) && value instanceof Boolean) {
            coerced = value;
        } else {
            throw new YailRuntimeError("Property " + propertyName + " of " + componentName + " takes a " + type + ", not " + value, "Invalid property value");
        }
        Scheme.applyToArgs.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(componentName), propertyName), coerced);
        return coerced;
    }

    /** Creates the component in its container at once, binds it and runs its property setters. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initPropsThunk) throws Throwable {
        Form form = Form.getActiveForm();
        Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
        SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
        formProcedure("addToFormEnvironment").apply2(componentName, component);
        if (initPropsThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initPropsThunk);
        }
        form.callInitialize(component);
        return component;
    }

    /** Binds the markers of the error record on this thread, each to an object whose get() gives its text. */
    public static void initRuntime() {
        String[][] markers = {{"*open-bracket*", "["}, {"*block-id-indicator*", " block="}, {"*return-tag-ender*", " "},
            {"*failure*", "FAILURE"}, {"*result-indicator*", " message="}, {"*close-bracket*", "]"}};
        for (String[] marker : markers) {
            ThreadLocation.getInstance(SimpleSymbol.valueOf(marker[0]), null).set(Optional.of(marker[1]));
        }
    }

    /** The component bound under name in the form environment; the form's own name gives the form. */
    private static Object lookupComponent(Object name) throws Throwable {
        Form form = Form.getActiveForm();
        Object component = formProcedure("lookupInFormEnvironment").apply1(name);
        return component == Boolean.FALSE && name == SlotGet.field.apply2(form, "formNameSymbol") ? form : component;
    }

    private static Procedure formProcedure(String name) throws Throwable {
        return (Procedure) SlotGet.field.apply2(Form.getActiveForm(), name);
    }
}
