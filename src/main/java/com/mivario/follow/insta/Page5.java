/*
 * Runs the final screen: in onCreate it first shows a non-cancelable information dialog, then
 * loads a banner ad and requests an interstitial. The first button opens this app's own store
 * listing through a market link and shows a toast if no app can handle it. The second button
 * starts Page2 and then tries the interstitial, without a connection check. The private intent
 * method does the same as the second button but checks the connection first.
 */
package com.mivario.follow.insta;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Page5 extends AppCompatActivity {
    Button btn1, btn2;


    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page5);
        // The dialog is shown before the ad views are set up; the buttons behind it cannot be used
        // until it is dismissed.
        popUp();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        btn1 = findViewById(R.id.btn1_page5);
        btn2 = findViewById(R.id.btn2_page5);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from the running package name, so the link always points to this app's own
                // listing whatever the package is.
                String url = "market://details?id=" + getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles market links.
                    Toast.makeText(Page5.this, "Couldn't launch the market",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike intent, this path skips checkConnection, so it also navigates while
                // offline and shows no toast.
                startActivity(new Intent(getApplicationContext(), Page2.class));
                showAd();

            }
        });





    }
    /**
     * Returns true only for a non-null, connected active network and shows a fixed toast when
     * returning false.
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
    /**
     * Starts Page2 and then tries the ad, but only when connected; otherwise checkConnection's
     * toast is the only effect.
     */
    private void intent() {
        if (checkConnection()){
            startActivity(new Intent(getApplicationContext(),Page2.class));
            showAd();

        }


    }

    private void showAd() {
        // The ad is shown only if the single request made in onCreate has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void popUp() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\u062b\u0645 \u062a\u0633\u062c\u064a\u0644 \u0637\u0644\u0628\u0643 \u0628 \u0646\u062c\u0627\u062d");
        dialog.setMessage("\u0633\u064a\u062a\u0645 \u0627\u0636\u0627\u0641\u0629 \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u064a\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0623\u0631\u0628\u0639\u0629 \u0648 \u0627\u0644\u0639\u0634\u0631\u064a\u0646 \u0627\u0644\u0633\u0627\u0639\u0629 \u0627\u0644\u0642\u0627\u062f\u0645\u0629 \u0628\u0634\u0643\u0644 \u0627\u0637\u0648\u0645\u0627\u062a\u064a\u0643\u064a \u0628\u0639\u062f \u0627\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u062a\u0642\u064a\u064a\u0645\u0643 \u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0628 5 \u0646\u062c\u0648\u0645");
        // Without cancel support the dialog can be closed only through its one button.
        dialog.setCancelable(false);
        // The negative slot holds the only button; its handler dismisses the dialog and triggers
        // nothing else.
        dialog.setNegativeButton("\u0645\u0648\u0627\u0641\u0642", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();

    }

}
