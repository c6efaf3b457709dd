// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** An empty view that takes up space. */
public class SpaceView extends AndroidViewComponent {
    public SpaceView(Component container) {
        super(container, new View(container.getForm()));
    }

    /** In pixels. */
    public void Height(int height) {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        params.height = height;
        getView().setLayoutParams(params);
    }
}
