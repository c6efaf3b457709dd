// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/** Shows dialogs; a custom dialog's body is another component's view. */
public class Notifier extends AndroidNonvisibleComponent {
    private AlertDialog customDialog;

    public Notifier(Component container) {
        super(container);
    }

    /** Builds a dialog around the component's view, taken out of its container, with two buttons. */
    public void CreateCustomDialog(Component component, String title, String button1, String button2, boolean cancelable) {
        View body = component.getView();
        if (body.getParent() != null) {
            ((ViewGroup) body.getParent()).removeView(body);
        }
        DialogInterface.OnClickListener select = (dialog, which) -> CustomDialogSelection(which == DialogInterface.BUTTON_POSITIVE ? button1 : button2);
        customDialog = new AlertDialog.Builder(form).setTitle(title).setView(body)
                .setPositiveButton(button1, select).setNegativeButton(button2, select)
                .setCancelable(cancelable).create();
    }

    public void ShowCustomDialog() {
        customDialog.show();
    }

    /** The event of a tapped button, with its text. */
    public void CustomDialogSelection(String choice) {
        EventDispatcher.dispatchEvent(this, "CustomDialogSelection", choice);
    }
}
