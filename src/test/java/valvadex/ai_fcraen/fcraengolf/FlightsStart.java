/*
 * Reflects over the public fields of flights to describe each Label and Image, and orders the
 * lines by where each view sits in the content layout. It then draws the whole decor view into a
 * bitmap and saves it.
 */
package valvadex.ai_fcraen.fcraengolf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the flights screen under Robolectric as Android does, prints
 * its title and its components top to bottom, and writes a picture of the window to
 * target/flights.png. Run it with: mvn -q test -Dtest=FlightsStart
 */
@RunWith(RobolectricTestRunner.class)
public class FlightsStart {
    @Test
    public void start() throws Exception {
        flights form = Robolectric.buildActivity(flights.class).setup().get();
        System.out.println("Title: " + form.getTitle());
        ViewGroup content = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        String[] lines = new String[content.getChildCount()];
        // getFields gives no fixed order, so each line goes to its view's index in the layout.
        // Fields that are neither Label nor Image are skipped, and a slot that no component fills
        // prints as null.
        for (Field field : flights.class.getFields()) {
            Object component = field.get(form);
            if (component instanceof Label) {
                TextView view = ((Label) component).getView();
                lines[content.indexOfChild(view)] = field.getName() + ": Label \"" + view.getText() + "\""
                        + (view.getTypeface() != null && view.getTypeface().isBold() ? ", bold" : "");
            } else if (component instanceof Image) {
                ImageView view = ((Image) component).getView();
                // The cast relies on the picture having been set as a bitmap, as Image.Picture
                // does.
                Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
                lines[content.indexOfChild(view)] = field.getName() + ": Image, picture " + picture.getWidth() + "x" + picture.getHeight() + " px";
            }
        }
        for (String line : lines) {
            System.out.println(line);
        }
        View window = form.getWindow().getDecorView();
        // The size comes from the layout pass that setup() ran; a zero width or height makes
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, which Maven sets to the project folder,
        // and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/flights.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/flights.png");
    }
}
