/*
 * Robolectric tests of the rating screen, each building Screen1 through launch(), which runs its
 * creation and Initialize. They check the layout, the launch counter kept in TinyDB, the dialog
 * that appears from the sixth launch, and what each of its answers stores and starts. Storage
 * persists across launches within one test, so tests seed the counter to reach the dialog in one
 * step. Other tests bind Handler procedures into the form environment to drive event dispatch
 * through the failure, permission and unbound-name paths, and call symbolAppend$V and
 * dispatchEvent directly.
 */
package io.zaldatec.diego_barreiro_perez.Rate;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.rateapp";

    /** Opens the screen as Android does, after closing the dialog that an earlier launch left up. */
    static Screen1 launch() {
        // Dismissing the dialog that an earlier launch left up keeps dialog() from reporting it as
        // belonging to the new screen.
        AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
        if (open != null) {
            open.dismiss();
        }
        // setup() runs onCreate, so $define and the Initialize event have both run by the time the
        // screen is returned.
        return Robolectric.buildActivity(Screen1.class).setup().get();
    }

    /** The dialog on the screen, or null. */
    static AlertDialog dialog() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed, as launch() does, so it counts only while it
        // is still showing.
        return latest != null && latest.isShowing() ? latest : null;
    }

    static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs what the button's listener posted to the main thread, so its effects are in place
        // for the asserts.
        shadowOf(getMainLooper()).idle();
    }

    static String stored(Screen1 screen, String tag) throws Exception {
        // Absent tags give "none"; stored JSON is parsed, so a counter of 6 reads "6" and true
        // reads "true".
        return String.valueOf(screen.Tiny_DB1.GetValue(tag, "none"));
    }

    /** A handler that counts its calls, or throws the given failure. */
    static class Handler extends Procedure {
        /**
         * Null makes the handler succeed and return null.
         */
        final RuntimeException failure;
        int calls;

        Handler(RuntimeException failure) {
            super("handler");
            this.failure = failure;
        }

        @Override
        public Object applyN(Object[] args) {
            // Counted before the failure is thrown, so calls also includes failing runs.
            calls++;
            if (failure != null) {
                throw failure;
            }
            return null;
        }
    }

    @Test
    public void startBuildsTheScreenInItsArrangement() {
        Screen1 screen = launch();
        assertEquals("Screen1", screen.getTitle().toString());
        // Each view component adds its view to its container's view when it is built, so this
        // child order is the build order.
        ViewGroup arrangement = (ViewGroup) screen.Vertical_Arrangement1.getView();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < arrangement.getChildCount(); i++) {
            children.add(arrangement.getChildAt(i));
        }
        assertEquals(Arrays.asList(screen.Space1.getView(), screen.Label1.getView(), screen.Space2.getView(),
                screen.Rating_Bar1.getView(), screen.Checkbox1.getView()), children);
        TextView label = (TextView) screen.Label1.getView();
        assertEquals("Ayúdanos a mejorar calificando esta app!", label.getText().toString());
        // The label's text colour, opaque white in ARGB.
        assertEquals(0xFFFFFFFF, label.getCurrentTextColor());
        assertEquals("No volver a preguntar", ((TextView) screen.Checkbox1.getView()).getText().toString());
        assertNotNull(screen.Notifier1);
        assertNotNull(screen.Tiny_DB1);
        assertNotNull(screen.Activity_Starter1);
    }

    @Test
    public void eachLaunchCountsAndTheSixthAsks() throws Exception {
        // Launches one to five only count, and the counter keeps growing because storage persists
        // across launches in one test.
        for (int launch = 1; launch <= 5; launch++) {
            Screen1 screen = launch();
            assertEquals(String.valueOf(launch), stored(screen, "launch_counter"));
            assertNull("launch " + launch, dialog());
        }
        Screen1 screen = launch();
        assertEquals("6", stored(screen, "launch_counter"));
        AlertDialog dialog = dialog();
        assertEquals("Calificar", shadowOf(dialog).getTitle().toString());
        assertEquals("Si", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The custom dialog takes the arrangement's view out of the screen as its body, so the
        // label, rating bar and box sit inside the dialog.
        assertSame(screen.Vertical_Arrangement1.getView(), shadowOf(dialog).getView());
    }

    @Test
    public void theOptOutAloneStopsTheDialog() throws Exception {
        Screen1 screen = launch();
        // A counter of 9 makes the next launch the tenth, past the sixth, so only the opt-out can
        // keep the dialog away.
        screen.Tiny_DB1.StoreValue("launch_counter", 9);
        screen.Tiny_DB1.StoreValue("do_not_ask", true);
        assertEquals("10", stored(launch(), "launch_counter"));
        assertNull(dialog());
    }

    @Test
    public void answeringSiOpensTheStorePageAndStopsAsking() throws Exception {
        // Seeding 5 makes the next launch the sixth, the first one that asks.
        launch().Tiny_DB1.StoreValue("launch_counter", 5);
        Screen1 screen = launch();
        // The positive button reports its own text, Si, as the CustomDialogSelection choice.
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_PAGE, started.getDataString());
        assertEquals("true", stored(screen, "do_not_ask"));
        launch();
        // Launch seven, with do_not_ask stored, shows no dialog.
        assertNull(dialog());
    }

    @Test
    public void answeringNoStopsAskingOnlyWithTheBoxTicked() throws Exception {
        launch().Tiny_DB1.StoreValue("launch_counter", 5);
        Screen1 screen = launch();
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // Answering No without the box leaves do_not_ask unset, so the next launch asks again.
        assertEquals("none", stored(screen, "do_not_ask"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen = launch();
        // Ticks the box inside the dialog's body before answering.
        screen.Checkbox1.getView().performClick();
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("true", stored(screen, "do_not_ask"));
        launch();
        assertNull(dialog());
    }

    @Test
    public void aFailingHandlerShowsTheRuntimeErrorAlert() {
        Screen1 screen = launch();
        // Binding the handler under the event's symbol makes Notifier1's CustomDialogSelection
        // reach it.
        screen.addToFormEnvironment(Screen1.notifier1CustomDialogSelectionSymbol, new Handler(new IllegalStateException("boom")));
        screen.Notifier1.CustomDialogSelection("Si");
        AlertDialog alert = dialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("boom", shadowOf(alert).getMessage().toString());
        // The alert's single button finishes the activity.
        tap(alert, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());

        // A launch counter that is no number fails Initialize with the YailRuntimeError's own type.
        screen.Tiny_DB1.StoreValue("launch_counter", "abc");
        // coerce accepts only digit text as a number, and the error type it builds becomes the
        // alert's title; launch() first dismisses the earlier alert.
        launch();
        alert = dialog();
        assertEquals("Bad arguments to >=", shadowOf(alert).getTitle().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void aPermissionFailureGoesToPermissionDenied() {
        Screen1 screen = launch();
        screen.addToFormEnvironment(Screen1.notifier1CustomDialogSelectionSymbol, new Handler(new PermissionException("CAMERA")));
        screen.Notifier1.CustomDialogSelection("Si");
        // Form shows this toast only when dispatching PermissionDenied reports that nothing
        // handled it.
        assertEquals("Permission CAMERA was denied to CustomDialogSelection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEventForANameNotBoundIsUnregistered() {
        Screen1 screen = launch();
        // Ghost is registered, but no component or handler is bound to that name when the first
        // event fires.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "CustomDialogSelection");
        screen.Notifier1.CustomDialogSelection("No");
        // Bound now, Ghost would get the event if it were still registered.
        Handler ghostHandler = new Handler(null);
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Notifier1);
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$CustomDialogSelection"), ghostHandler);
        screen.Notifier1.CustomDialogSelection("No");
        // Zero calls shows that the first dispatch dropped Ghost from the registrations for this
        // event.
        assertEquals(0, ghostHandler.calls);
    }

    @Test
    public void symbolAppendJoinsTheNamesInOrder() {
        SimpleSymbol joined = Screen1.symbolAppend$V(new Object[]{misc.string$To$Symbol("a"), misc.string$To$Symbol("bc")});
        // assertSame holds only if the result is the very symbol that string->symbol returns for
        // "abc".
        assertSame(misc.string$To$Symbol("abc"), joined);
    }

    @Test
    public void dispatchRefusesAWrongArgumentAndRunsARightOne() throws Throwable {
        Screen1 screen = launch();
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> screen.dispatchEvent.apply4(screen, "Notifier1", "Notifier1", "CustomDialogSelection"));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("argument 2 to"));
        // Dispatching the screen's own Initialize runs it again, raising the counter from 1 to 2
        // and returning TRUE as handled.
        assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen, screen, "Screen1", "Initialize"));
        assertEquals("2", stored(screen, "launch_counter"));
    }
}
