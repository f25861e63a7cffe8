// Stand-in for the ad service's InterstitialAd, which can't be had here: called members only. An ad
// counts as loaded once loadAd has run, and show uses it up until the next loadAd; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
