/*
 * Resolves the launcher activity from the package's launch intent, then builds, shows and tears
 * down a fresh instance of it on each pass of one test. Shared preferences carry over between
 * passes, while each launch is still reported on its own. A dialog counts only when it differs
 * from the latest one seen before that launch. The started-activity queue is drained on every
 * pass, and showDialog reads the dialog's buttons and body and acts on the system properties.
 */
package io.zaldatec.diego_barreiro_perez.Rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the app as a user would, -Dlaunches=N times with its storage kept, and prints
 * what each launch shows. When the dialog is up, -Dtick=true ticks its box and -Danswer=TEXT taps
 * the button with that text. Run with: mvn -q test -Dtest=LaunchApp -Dlaunches=6
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Needs the package to declare a launcher activity, and the class its component names must
        // extend Activity or asSubclass throws.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The property is read before each pass; when absent it is 1, and 0 or less runs no
        // launch.
        for (int launch = 1; launch <= Integer.getInteger("launches", 1); launch++) {
            // The latest dialog is kept from one launch to the next, so this identity check is
            // what tells a dialog shown by this launch from one left by the last.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            // setup() drives create, start and resume, so whatever the screen shows at creation is
            // up by the next line.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launcher).setup();
            System.out.println("launch " + launch + ": title " + controller.get().getTitle());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // When no dialog was ever shown both are null, and the check stops before isShowing is
            // called.
            if (dialog != before && dialog.isShowing()) {
                showDialog(dialog);
            } else {
                System.out.println("  no dialog");
            }
            // Drains the queue so that the next launch lists only the activities it started
            // itself.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + started.getAction() + " " + started.getData());
            }
            controller.pause().stop().destroy();
        }
    }

    private static void showDialog(AlertDialog dialog) {
        Button yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\", buttons \"" + yes.getText() + "\" \"" + no.getText() + "\"");
        // The custom view given to the dialog; only its direct children are printed.
        ViewGroup body = (ViewGroup) shadowOf(dialog).getView();
        for (int i = 0; i < body.getChildCount(); i++) {
            View child = body.getChildAt(i);
            // Tested before TextView because a CheckBox is also a TextView and would otherwise
            // print as a label.
            if (child instanceof CheckBox) {
                System.out.println("  check box \"" + ((CheckBox) child).getText() + "\"");
                // True only when the property reads "true", with case ignored.
                if (Boolean.getBoolean("tick")) {
                    child.performClick();
                    System.out.println("  ticked: " + ((CheckBox) child).isChecked());
                }
            } else if (child instanceof TextView) {
                System.out.println("  label \"" + ((TextView) child).getText() + "\"");
            }
        }
        String answer = System.getProperty("answer");
        // With no answer property, equals(null) is false and nothing is tapped.
        for (Button button : new Button[]{yes, no}) {
            if (button.getText().toString().equals(answer)) {
                System.out.println("  tapped \"" + answer + "\"");
                button.performClick();
                // Runs the work the click posted to the main thread, such as starting an activity,
                // before the launch is torn down.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
