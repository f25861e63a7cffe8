/*
 * Tests Page3, the screen the launcher lands on: how its button checks the profile name before
 * opening Page1, what it does offline, and the exit dialog raised by its back press. Each test
 * starts a fresh Page3 from the launch intent through AppFlow. Toasts, dialogs and started intents
 * are read back through Robolectric's shadows.
 */
package com.mivario.follow.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Page3Test {
    /** The launcher opens Page3, the first screen. */
    @Test
    public void launcherOpensPage3() throws Exception {
        assertTrue(AppFlow.launch() instanceof Page3);
    }

    /** Empty and short names get their toasts; five characters, untrimmed, open Page1. */
    @Test
    public void profileNameRules() throws Exception {
        Page3 page3 = (Page3) AppFlow.launch();

        // The empty field and the four-character name each give a different toast, and the null
        // check below confirms that neither starts an activity.
        page3.btn.performClick();
        assertEquals("\u0642\u0645 \u0628\u0625\u062f\u062e\u0627\u0644 \u0627\u0633\u0645 \u0628\u0631\u0648\u0641\u0627\u064a\u0644\u0643",
                ShadowToast.getTextOfLatestToast());
        page3.edt.setText("abcd");
        page3.btn.performClick();
        assertEquals("\u0623\u062f\u062e\u0644 \u0627\u0633\u0645 \u0628\u0634\u0643\u0644 \u0635\u062d\u064a\u062d",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page3).getNextStartedActivity());

        // Five spaces are enough to pass, so whitespace counts toward the length; with four
        // characters failing above, five is the fewest that open Page1.
        page3.edt.setText("     ");
        page3.btn.performClick();
        AppFlow.open(page3, Page1.class);
        // After a valid name the interstitial's show has run, and that clears its loaded flag.
        assertFalse(page3.mInterstitialAd.isLoaded());
    }

    @Test
    public void offlineNameOpensNothing() throws Exception {
        Page3 page3 = (Page3) AppFlow.launch();
        // The network is dropped before the name is entered, so a name that would pass the length
        // check is refused by the connection check alone.
        AppFlow.setNetwork(null);
        page3.edt.setText("abcde");
        page3.btn.performClick();
        assertEquals(AppFlow.OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page3).getNextStartedActivity());
    }

    /** Back shows the interstitial and a dialog that only its buttons close. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Page3 page3 = (Page3) AppFlow.launch();

        page3.onBackPressed();
        assertFalse(page3.mInterstitialAd.isLoaded());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("\u0647\u0644 \u062a\u0648\u062f \u0645\u063a\u0627\u062f\u0631\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u061f",
                shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the button click posted, so the dialog and ad state are
        // read only after that work has finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Loaded again means the negative path calls loadAd, so the next back press has an ad to
        // show.
        assertTrue(page3.mInterstitialAd.isLoaded());
        assertFalse(page3.isFinishing());

        page3.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page3.isFinishing());
    }
}
