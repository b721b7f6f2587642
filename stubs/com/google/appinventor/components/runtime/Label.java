// Stand-in for App Inventor's component runtime: Label, a text view on its form.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public class Label implements Component {
    private final TextView view;

    public Label(Form container) {
        view = new TextView(container);
        container.$add(view);
    }

    public TextView getView() {
        return view;
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
