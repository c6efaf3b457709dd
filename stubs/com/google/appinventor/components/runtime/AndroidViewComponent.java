// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** A component with a view, placed in its container's view when it is built. */
public abstract class AndroidViewComponent implements Component {
    private final Form form;
    private final View view;

    protected AndroidViewComponent(Component container, View view) {
        this.form = container.getForm();
        this.view = view;
        ((ViewGroup) container.getView()).addView(view);
    }

    @Override
    public Form getForm() {
        return form;
    }

    @Override
    public View getView() {
        return view;
    }
}
