// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A container that lays its components out top to bottom. */
public class VerticalArrangement extends AndroidViewComponent {
    private final LinearLayout layout;

    public VerticalArrangement(Component container) {
        super(container, new LinearLayout(container.getForm()));
        layout = (LinearLayout) getView();
        layout.setOrientation(LinearLayout.VERTICAL);
    }

    /** 1 left, 2 right, 3 centre. */
    public void AlignHorizontal(int alignment) {
        layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    /** In pixels; -2 fills the parent. */
    public void Width(int width) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        layout.setLayoutParams(params);
    }
}
