/*
 * Checks the flights screen as it is built on a normal launch and in live (REPL) mode: the action
 * bar title and, top to bottom, the five views in the content layout with their text, their
 * boldness, the picture's size and its centre pixel. In live mode the test also runs the screen's
 * module body and collects what it writes.
 */
package valvadex.ai_fcraen.fcraengolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.mapping.CallContext;

import java.util.ArrayList;
import java.util.List;

import kawa.standard.require;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightsScreenTest {
    @Test
    public void launchShowsTheTitleAndTheFiveComponentsInOrder() {
        assertScreen(Robolectric.buildActivity(flights.class).setup().get());
    }

    @Test
    public void liveModeBuildsTheSameScreenAndWritesEachResult() throws Throwable {
        // As the live companion does: load the runtime, then set its flag.
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // The flag is static and outlives this test, so the finally block puts it back to false
        // whether or not an assertion fails.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            flights form = Robolectric.buildActivity(flights.class).setup().get();
            assertScreen(form);
            List<Object> results = new ArrayList<>();
            CallContext context = new CallContext();
            // Each value the module body writes to the context is added to results, keeping its
            // order.
            context.consumer = results::add;
            form.run(context);
            // The title comes first, then each component in the order the layout shows it.
            assertEquals(List.of("tripdeals.example", form.Label1, form.Label3, form.Image1, form.Label4, form.Label2), results);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    private static void assertScreen(flights form) {
        assertEquals("tripdeals.example", form.getActionBar().getTitle().toString());
        // The content frame holds the view given to setContentView, the form's vertical layout, as
        // its first child.
        ViewGroup content = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, content.getChildCount());
        assertLabel(form.Label1, content, 0, "Visit Our New Site tripdeals.example for cheap flights.", false);
        assertLabel(form.Label3, content, 1, "QR Code", true);
        assertSame(form.Image1.getView(), content.getChildAt(2));
        Bitmap picture = ((BitmapDrawable) form.Image1.getView().getDrawable()).getBitmap();
        assertEquals(96, picture.getWidth());
        // 48 is half of 96, so this reads the centre pixel of the picture.
        assertEquals(0xff202020, picture.getPixel(48, 48));
        assertLabel(form.Label4, content, 3, "Or Visit tripdeals.example", false);
        assertLabel(form.Label2, content, 4, "Notice: This Site Is Operated By Example Studio", true);
    }

    private static void assertLabel(Label label, ViewGroup content, int position, String text, boolean bold) {
        assertSame(label.getView(), content.getChildAt(position));
        assertEquals(text, label.getView().getText().toString());
        Typeface typeface = label.getView().getTypeface();
        // A null typeface counts as not bold, so a label never given a typeface passes with false.
        assertEquals(bold, typeface != null && typeface.isBold());
    }
}
