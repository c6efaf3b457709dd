// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A part of a screen. */
public interface Component {
    /** The form that the component is on. */
    Form getForm();

    /** The component's view, or null when it has none. */
    View getView();
}
