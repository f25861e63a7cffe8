/*
 * Runs a screen with four buttons that all lead to the same place through one shared method,
 * intent. Like the other screens, it loads a banner ad and requests an interstitial in onCreate.
 * When a button is clicked, intent checks the connection, starts Page4 and then shows the
 * interstitial if it has finished loading. The click does nothing if loading has not finished, or
 * if the device is offline, in which case checkConnection shows the offline toast.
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

public class Page2 extends AppCompatActivity {
    Button btn1, btn2, btn3, btn4;

    /**
     * Created and loaded once in onCreate; it is never reloaded here, so at most the ad from that
     * one request is shown.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page2); 


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // All four buttons are bound to the same handler, so changing intent changes what every
        // one of them does.
        btn1 = findViewById(R.id.btn1_page2);
        btn2 = findViewById(R.id.btn2_page2);
        btn3 = findViewById(R.id.btn3_page2);
        btn4 = findViewById(R.id.btn4_page2);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent();

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               intent();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent();
            }
        });

    }
    /**
     * Both the connection check and the ad are gated here, so every button shares the same offline
     * behaviour.
     */
    private void intent() {
        if (checkConnection()) {
            startActivity(new Intent(getApplicationContext(), Page4.class));
            // Called after startActivity so the interstitial covers the newly opened Page4.
            showAd();
        }
    }
    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * True only for a non-null, connected active network; when false it also shows a short fixed
     * toast before returning.
     */
    public boolean checkConnection() {
        boolean isConnected;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = (activeNetwork != null &&
                activeNetwork.isConnected());
        if (!isConnected) {
            Toast.makeText(this, "\u062a\u062d\u0642\u0642 \u0645\u0646 \u0625\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0623\u0646\u062a\u0631\u0646\u062a" , Toast.LENGTH_SHORT).show();
        }
        return isConnected;

    }

}
