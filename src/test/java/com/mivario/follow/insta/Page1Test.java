/*
 * Reaches Page1 through the real flow from the launcher, then checks that both buttons lead to
 * Page2 while online and only toast while offline.
 */
package com.mivario.follow.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Page1Test {
    /** Either button opens Page2 and shows the interstitial; offline, the toast alone. */
    @Test
    public void bothButtonsOpenPage2WhenOnline() throws Exception {
        Page1 page1 = AppFlow.page1();
        Button[] buttons = {page1.btn1, page1.btn2};
        for (Button button : buttons) {
            button.performClick();
            AppFlow.open(page1, Page2.class);
        }
        // The interstitial's show clears its loaded flag, so false here proves a show ran after
        // the last load.
        assertFalse(page1.mInterstitialAd.isLoaded());

        AppFlow.setNetwork(null);
        for (Button button : buttons) {
            button.performClick();
        }
        // ShadowToast counts from the start of the test, so two means the online clicks toasted
        // nothing and each offline click toasted once.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(AppFlow.OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page1).getNextStartedActivity());
    }
}
