/*
 * Tests Page5: the dialog it shows when created, its rate button and its back-to-choices button.
 * Each test builds Page5 directly from an explicit intent rather than walking the app flow. That
 * keeps every test here short, since none of them has to wait for Page4's bar. Dialogs and toasts
 * are read through Robolectric's shadows, and started intents through the activity's shadow.
 */
package com.mivario.follow.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Page5 opens as Page4 opens it; Page4Test waits for the full bar that leads here. */
@RunWith(RobolectricTestRunner.class)
public class Page5Test {
    /**
     * Full setup runs onCreate, and that is where the dialog read by requestDoneDialog appears.
     */
    private static Page5 page5() {
        return Robolectric.buildActivity(Page5.class,
                new Intent(RuntimeEnvironment.getApplication(), Page5.class)).setup().get();
    }

    /** A dialog that only its one button closes, leaving the user on Page5. */
    @Test
    public void requestDoneDialog() {
        Page5 page5 = page5();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not cancelable, so back cannot dismiss it; only its button does.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("\u062b\u0645 \u062a\u0633\u062c\u064a\u0644 \u0637\u0644\u0628\u0643 \u0628 \u0646\u062c\u0627\u062d",
                shadowOf(dialog).getTitle());
        assertEquals("\u0633\u064a\u062a\u0645 \u0627\u0636\u0627\u0641\u0629 \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u064a\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0623\u0631\u0628\u0639\u0629 \u0648 \u0627\u0644\u0639\u0634\u0631\u064a\u0646 \u0627\u0644\u0633\u0627\u0639\u0629 \u0627\u0644\u0642\u0627\u062f\u0645\u0629 \u0628\u0634\u0643\u0644 \u0627\u0637\u0648\u0645\u0627\u062a\u064a\u0643\u064a \u0628\u0639\u062f \u0627\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u062a\u0642\u064a\u064a\u0645\u0643 \u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0628 5 \u0646\u062c\u0648\u0645",
                shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal that the click posted; the page must still be open afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(page5.isFinishing());
    }

    /** Rate views this app's store listing, or toasts when no store can. */
    @Test
    public void rateOpensThisAppsListing() {
        Page5 page5 = page5();
        page5.btn1.performClick();
        Intent view = shadowOf(page5).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI carries the app's own package name, so it points at this app's listing.
        assertEquals("market://details?id=com.mivario.follow.insta", view.getDataString());

        // checkActivities makes a start with no resolving activity throw, and the button answers
        // with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page5.btn1.performClick();
        assertEquals(AppFlow.NO_MARKET, ShadowToast.getTextOfLatestToast());
    }

    /** Back to the choices, with no connection check, then the interstitial. */
    @Test
    public void backToChoicesEvenOffline() {
        Page5 page5 = page5();
        // Dropping the network first is what makes the check meaningful; on the other pages the
        // same step makes the buttons toast instead.
        AppFlow.setNetwork(null);
        page5.btn2.performClick();
        AppFlow.open(page5, Page2.class);
        // Not loaded means the interstitial's show ran on the way back.
        assertFalse(page5.mInterstitialAd.isLoaded());
    }
}
