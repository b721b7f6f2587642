// Stand-in for App Inventor's component runtime: Image, an image view on its form.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image implements Component {
    private final Form container;
    private final ImageView view;

    public Image(Form container) {
        this.container = container;
        view = new ImageView(container);
        container.$add(view);
    }

    public ImageView getView() {
        return view;
    }

    /** Shows the named asset. */
    public void Picture(String path) throws IOException {
        // Reads only an app asset and lets a failure throw; App Inventor's Image logs a load
        // failure instead.
        try (InputStream in = container.getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
