/*
 * Reaches Page4 through the app flow and tests its progress bar, its back press and its more-apps
 * button. A worker drives the bar, and its updates reach the view only when the main looper runs.
 * So the tests wait in real time, then idle the looper before they read the bar.
 */
package com.mivario.follow.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Page4Test {
    /** Runs what the worker posted after {@code millis} of real time, and returns the bar's value. */
    private static int progressAfter(Page4 page4, long millis) throws InterruptedException {
        // Only idling is not enough, because the worker runs on its own thread and advances with
        // real time; without the idle, its posted updates would sit unrun on the main looper.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ProgressBar) page4.findViewById(R.id.mProgressBar)).getProgress();
    }

    /** btn1 does nothing until the bar is full, then opens Page5 and finishes Page4. */
    @Test
    public void fullBarOpensPage5() throws Exception {
        Page4 page4 = AppFlow.page4();
        page4.btn.performClick();
        assertNull(shadowOf(page4).getNextStartedActivity());

        // Polls every half second until the bar reads 100, and fails after 80 seconds so that a
        // stalled bar ends the test.
        long deadline = System.currentTimeMillis() + 80_000;
        while (progressAfter(page4, 500) < 100) {
            assertTrue("the bar did not fill", System.currentTimeMillis() < deadline);
        }
        // setNetwork returns the network it replaced; it is kept here so the online state can be
        // restored for the final click.
        NetworkInfo online = AppFlow.setNetwork(null);
        page4.btn.performClick();
        assertEquals(AppFlow.OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page4).getNextStartedActivity());

        AppFlow.setNetwork(online);
        page4.btn.performClick();
        AppFlow.open(page4, Page5.class);
        assertTrue(page4.isFinishing());
        assertFalse(page4.mInterstitialAd.isLoaded());
    }

    /** Back stops the worker, shows the interstitial and finishes Page4. */
    @Test
    public void backStopsTheWorker() throws Exception {
        Page4 page4 = AppFlow.page4();
        page4.onBackPressed();
        assertTrue(page4.isFinishing());
        assertFalse(page4.mInterstitialAd.isLoaded());
        // Two reads taken 1200 ms apart must match, which shows that nothing more was posted after
        // back.
        int stopped = progressAfter(page4, 1200);
        assertEquals(stopped, progressAfter(page4, 1200));
    }

    /** More apps views the developer's store page, or toasts when nothing can. */
    @Test
    public void moreAppsOpensTheStorePage() throws Exception {
        Page4 page4 = AppFlow.page4();
        page4.btn2.performClick();
        Intent view = shadowOf(page4).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example_developer",
                view.getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // button turns that into the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page4.btn2.performClick();
        assertEquals(AppFlow.NO_MARKET, ShadowToast.getTextOfLatestToast());
    }
}
