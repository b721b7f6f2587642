/*
 * Checks how the screen's processException reports an error. On a normal run it shows an alert
 * whose neutral button finishes the activity; the alert is titled with the YailRuntimeError's
 * type, or with a fallback title. Once flights.replSymbol is bound to true, it shows a toast and
 * prints an error record to standard output instead.
 */
package valvadex.ai_fcraen.fcraengolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RuntimeErrorTest {
    private final flights form = Robolectric.buildActivity(flights.class).setup().get();

    @Test
    public void anErrorShowsAnAlertWhoseButtonEndsTheScreen() {
        form.processException(new YailRuntimeError("Bad value", "Invalid Input"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid Input", shadowOf(dialog).getTitle().toString());
        assertEquals("Bad value", shadowOf(dialog).getMessage().toString());
        assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertFalse(form.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The button's click is delivered through the main looper, so the queue must be idled
        // before finish() has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        // An exception with neither a type nor a message still gets an alert: the title falls back
        // to Runtime Error and the message is empty.
        form.processException(new RuntimeException());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
        assertEquals("", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void inLiveModeAnErrorIsToastedOnceAndWrittenAsARecord() {
        form.addToFormEnvironment(flights.replSymbol, Boolean.TRUE);
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The record is printed to standard output, which the finally block restores even when a
        // call throws.
        System.setOut(new PrintStream(output, true));
        try {
            form.processException(new RuntimeException("boom"));
            // Robolectric's clock stands still between the two calls, so the second call falls
            // inside Form.toastAllowed's window; the assertions expect neither a second toast nor
            // a second record.
            form.processException(new RuntimeException("again"));
        } finally {
            System.setOut(standardOutput);
        }
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // The expected record matches the markers that runtime.initRuntime binds, in order around
        // Problem, block 0 and the message.
        assertEquals("[Problem block=0 FAILURE message=boom]", output.toString());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
