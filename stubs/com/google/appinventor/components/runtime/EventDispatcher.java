// Stand-in for App Inventor's component runtime: EventDispatcher, which hands a component's
// events to the forms that registered them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
    /** Event name, then each form that registered it, then the component names it registered. */
    private static final Map<String, Map<Form, Set<String>>> delegations = new HashMap<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        delegations.computeIfAbsent(eventName, name -> new LinkedHashMap<>())
                .computeIfAbsent(form, key -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
        Set<String> names = delegations.getOrDefault(eventName, Map.of()).get(form);
        if (names != null) {
            names.remove(componentName);
        }
    }

    /** The name that a handler is bound under in the form environment. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /** Offers the event to each registered form under each registered name; true if a handler ran. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        Map<Form, Set<String>> forms = delegations.getOrDefault(eventName, Map.of());
        // Offers the event to every form that registered it; App Inventor dispatches only through
        // the component's own dispatch delegate.
        for (Form form : new ArrayList<>(forms.keySet())) {
            for (String componentName : new ArrayList<>(forms.get(form))) {
                handled |= form.dispatchEvent(component, componentName, eventName, args);
            }
        }
        return handled;
    }
}
