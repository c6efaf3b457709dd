// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** A piece of text. */
public class Label extends AndroidViewComponent {
    private final TextView view;

    public Label(Component container) {
        super(container, new TextView(container.getForm()));
        view = (TextView) getView();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }
}
