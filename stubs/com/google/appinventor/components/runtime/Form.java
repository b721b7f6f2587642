// Stand-in for App Inventor's component runtime: Form, a screen. The Activity lays out its
// components top to bottom, builds them through $define() and then fires its Initialize event.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component {
    /** How long an allowed toast is taken to show (Toast.LENGTH_LONG). */
    private static final long TOAST_MILLIS = 3500;
    private static Form activeForm;
    private LinearLayout layout;
    private long lastToast = -TOAST_MILLIS;

    /** The form being created or shown last. */
    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        activeForm = this;
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    void $add(View view) {
        layout.addView(view);
    }

    public abstract void $define();

    /** Runs the handler of eventName for the component registered as componentName. */
    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Runs the component's Initialize method, if it has one. */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Whether a toast may show now: not while the last one allowed is still showing. */
    public boolean toastAllowed() {
        long now = SystemClock.uptimeMillis();
        if (now - lastToast < TOAST_MILLIS) {
            return false;
        }
        lastToast = now;
        return true;
    }

    public void Title(String title) {
        setTitle(title);
    }
}
