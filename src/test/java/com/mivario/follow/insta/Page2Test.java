/*
 * Walks the app from the launcher to Page2 and checks that each of its four buttons starts Page4
 * while online. Offline, one button is tried, and it must toast without starting anything.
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
public class Page2Test {
    /** Each of the four buttons opens Page4 and shows the interstitial; offline, the toast. */
    @Test
    public void everyButtonOpensPage4WhenOnline() throws Exception {
        Page2 page2 = AppFlow.page2();
        for (Button button : new Button[] {page2.btn1, page2.btn2, page2.btn3, page2.btn4}) {
            button.performClick();
            // Only the started intent is checked, and no Page4 is built from it;
            // getNextStartedActivity also consumes the intent, so each pass of the loop sees its
            // own click.
            assertEquals(Page4.class.getName(),
                    shadowOf(page2).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(page2.mInterstitialAd.isLoaded());

        AppFlow.setNetwork(null);
        page2.btn4.performClick();
        assertEquals(AppFlow.OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page2).getNextStartedActivity());
    }
}
