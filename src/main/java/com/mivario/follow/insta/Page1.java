/*
 * Runs the entry screen: it loads a banner ad and requests one interstitial in onCreate, then
 * wires two buttons that behave the same way. Each button first checks the network through
 * checkConnection, which also tells the user when they are offline. Only when connected does it
 * start Page2 and then try showAd. The interstitial loads asynchronously, so a click made before
 * loading finishes opens Page2 without an ad.
 */
package com.mivario.follow.insta;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Page1 extends AppCompatActivity {
    Button btn1, btn2;
    /**
     * Assigned in onCreate before any listener is set, so showAd never reads it while it is null.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page1);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // This is the only load request in this activity, so showAd can only ever display the ad
        // fetched here.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        btn1 = findViewById(R.id.btn1_page1);
        btn2 = findViewById(R.id.btn2_page1);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when offline beyond the toast that checkConnection already
                // shows.
                if (checkConnection()) {
                    startActivity(new Intent(getApplicationContext(),Page2.class));
                    // The ad is shown after the new activity is started, so it appears over Page2
                    // rather than over this screen.
                    showAd();

                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {
                    startActivity(new Intent(getApplicationContext(),Page2.class));
                    showAd();

                }
                
            }
        });
    }

    private void showAd() {
        // If the ad is not ready the call does nothing, with no retry and no waiting.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Returns true only when an active network exists and reports itself connected; on false it
     * shows a fixed short toast itself, so callers need no message of their own.
     */
    public boolean checkConnection() {
        boolean isConnected;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, which the null check below treats as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = (activeNetwork != null &&
                activeNetwork.isConnected());
        if (!isConnected) {
            Toast.makeText(this, "\u062a\u062d\u0642\u0642 \u0645\u0646 \u0625\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0623\u0646\u062a\u0631\u0646\u062a" , Toast.LENGTH_SHORT).show();
        }
        return isConnected;

    }

}
