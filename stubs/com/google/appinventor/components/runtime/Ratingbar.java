// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.widget.RatingBar;

/** A row of stars that the user rates with. */
public class Ratingbar extends AndroidViewComponent {
    public Ratingbar(Component container) {
        super(container, new RatingBar(container.getForm()));
    }
}
