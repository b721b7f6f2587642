/*
 * Checks how EventDispatcher brings events to handlers on the flights screen. Each test binds a
 * procedure in the form environment under the name makeFullEventName gives and registers the event
 * for delegation. It then fires the event at a component and checks the boolean result, what the
 * handler received and, when the handler throws, the alert shown.
 */
package valvadex.ai_fcraen.fcraengolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EventDispatchTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh screen; setup() runs
     * onCreate, which builds the components.
     */
    private final flights form = Robolectric.buildActivity(flights.class).setup().get();
    private final List<Object> received = new ArrayList<>();
    /**
     * Records every argument it is called with, so an empty list shows that a dispatch ran no
     * handler.
     */
    private final Procedure handler = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            received.addAll(Arrays.asList(args));
            return null;
        }
    };

    /**
     * Both steps are needed: the binding is what the form finds as the handler, and the
     * registration makes the dispatcher offer the event to this form under componentName.
     */
    private void bindHandler(String componentName, String eventName, Object handler) {
        form.addToFormEnvironment(SimpleSymbol.valueOf(EventDispatcher.makeFullEventName(componentName, eventName)), handler);
        EventDispatcher.registerEventForDelegation(form, componentName, eventName);
    }

    @Test
    public void firedEventRunsTheHandlerWithItsArguments() {
        bindHandler("Label1", "Click", handler);
        assertTrue(EventDispatcher.dispatchEvent(form.Label1, "Click", "x", 7));
        assertEquals(List.of("x", 7), received);
    }

    @Test
    public void anotherObjectUnderTheNameIsIgnoredAndStaysRegistered() {
        bindHandler("Label2", "LongClick", handler);
        // The form holds Label2 under that name, so an event from Label1 runs nothing, yet the
        // later dispatch from Label2 still succeeds.
        assertFalse(EventDispatcher.dispatchEvent(form.Label1, "LongClick"));
        assertTrue(received.isEmpty());
        assertTrue(EventDispatcher.dispatchEvent(form.Label2, "LongClick"));
    }

    @Test
    public void aNameNotBoundOnTheFormIsUnregistered() {
        bindHandler("Ghost", "Touch", handler);
        // No component is bound as Ghost, so the dispatch fails; binding Label1 as Ghost next
        // changes nothing, because that failed dispatch removed the registration.
        assertFalse(EventDispatcher.dispatchEvent(form.Label1, "Touch"));
        form.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), form.Label1);
        assertFalse(EventDispatcher.dispatchEvent(form.Label1, "Touch"));
        assertTrue(received.isEmpty());
    }

    @Test
    public void aThrowingHandlerIsReportedAndReturnsFalse() {
        bindHandler("Label4", "Click", new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new IllegalStateException("handler failed");
            }
        });
        // A handler that throws makes the dispatch return false, and its exception message becomes
        // the message of the alert.
        assertFalse(EventDispatcher.dispatchEvent(form.Label4, "Click"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("handler failed", shadowOf(dialog).getMessage().toString());
    }
}
