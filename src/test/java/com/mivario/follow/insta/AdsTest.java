/*
 * Builds each page through Robolectric's full lifecycle setup and checks what its start-up leaves
 * behind: an AdView under R.id.adView, and an interstitial that reports loaded because its loadAd
 * has run.
 */
package com.mivario.follow.insta;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Every page has its banner and loads an interstitial in onCreate. */
    @Test
    public void everyPageLoadsItsAds() throws Exception {
        Class<?>[] pages = {Page1.class, Page2.class, Page3.class, Page4.class, Page5.class};
        for (Class<?> page : pages) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            assertTrue(page.getSimpleName(), activity.findViewById(R.id.adView) instanceof AdView);
            // The field is read by its name, so one loop covers five classes that share no
            // declared type for it.
            InterstitialAd interstitial = (InterstitialAd) page.getDeclaredField("mInterstitialAd").get(activity);
            assertTrue(page.getSimpleName(), interstitial.isLoaded());
        }
    }
}
