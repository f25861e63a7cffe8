/*
 * Runs a screen that takes a single text entry, validates it and moves on to Page1. A button click
 * checks the connection first, then the text: an empty field and a field shorter than five
 * characters each get their own toast, and anything else calls intent. Pressing back shows the
 * interstitial if it is loaded and then asks for confirmation in a dialog that cannot be dismissed
 * without choosing. Choosing the negative answer requests a fresh interstitial, so a later back
 * press can show an ad again.
 */
package com.mivario.follow.insta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Page3 extends AppCompatActivity {
    Button btn;
    EditText edt;

    /**
     * Loaded in onCreate and requested again from the back-press dialog's negative button, so it
     * can be shown more than once in this activity.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page3);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        btn = findViewById(R.id.btn1_page3);
        edt = findViewById(R.id.edt1_page3);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the text, so when offline only the offline toast
                // appears, whatever the field holds.
                if (checkConnection()) {

                    if (TextUtils.isEmpty(edt.getText().toString())){
                        Toast.makeText(Page3.this, "\u0642\u0645 \u0628\u0625\u062f\u062e\u0627\u0644 \u0627\u0633\u0645 \u0628\u0631\u0648\u0641\u0627\u064a\u0644\u0643", Toast.LENGTH_SHORT).show();
                    }else if (edt.getText().toString().length() < 5){
                        Toast.makeText(Page3.this, "\u0623\u062f\u062e\u0644 \u0627\u0633\u0645 \u0628\u0634\u0643\u0644 \u0635\u062d\u064a\u062d", Toast.LENGTH_SHORT).show();
                    }else
                        intent();

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Tries the ad before building the dialog, so the ad can appear on top of it.
        showAd();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means the back key or an outside touch cannot close the dialog;
        // only its two buttons can.
        builder.setMessage("\u0647\u0644 \u062a\u0648\u062f \u0645\u063a\u0627\u062f\u0631\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u061f")
                .setCancelable(false)
                .setPositiveButton("\u0646\u0639\u0645", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("\u0644\u0627", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Requests a new interstitial so that the next back press or button click
                        // may have one ready.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());


                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Does not check the connection itself; it relies on the button handler having done so first.
     */
    private void intent() {
        startActivity(new Intent(getApplicationContext(), Page1.class));
        showAd();
    }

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
