// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;

/** A box that the user ticks, with its text. */
public class CheckBox extends AndroidViewComponent {
    private final android.widget.CheckBox view;

    public CheckBox(Component container) {
        super(container, new android.widget.CheckBox(container.getForm()));
        view = (android.widget.CheckBox) getView();
    }

    public void CheckboxColor(int argb) {
        view.setButtonTintList(ColorStateList.valueOf(argb));
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public boolean Checked() {
        return view.isChecked();
    }
}
