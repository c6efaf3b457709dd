// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A component with no view of its own, such as storage or a notifier. */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Component container) {
        this.form = container.getForm();
    }

    @Override
    public Form getForm() {
        return form;
    }

    @Override
    public View getView() {
        return null;
    }
}
