/*
 * Runs a waiting screen with a progress bar that a background thread fills by one step every 500
 * ms, which takes 50 seconds to reach 100. The first button moves on only once progress reaches
 * 100; it then checks the connection, starts Page5, finishes this activity and tries the
 * interstitial. The second button opens a store web page in whatever app handles the view intent.
 * The worker thread changes progressStatus and posts UI updates through the handler. The
 * stopThread flag, set on back press and on destroy, ends the thread early.
 */
package com.mivario.follow.insta;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Page4 extends AppCompatActivity {
    Button btn,btn2;

    private ProgressBar progressBar;
    /**
     * Written only by the worker thread and read on the UI thread both by the posted runnable and
     * by the button check.
     */
    private int progressStatus = 0;
    /**
     * Created during construction on the main thread, so its posts run on the main looper where
     * views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Set in onBackPressed and onDestroy. The worker stops on its next loop pass, at most one 500 ms
     * sleep later.
     */
    private volatile boolean stopThread = false;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page4);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        btn = findViewById(R.id.btn1_page4);
        btn2 = findViewById(R.id.btn2_page4);
        progressBar = findViewById(R.id.mProgressBar);

        // Advance the progress bar by one step every half second until it is full
        Thread t = new Thread(new Runnable() {
            // A single Runnable is reused for every post; it reads progressStatus when it runs, so
            // it shows the latest value rather than the value at posting time.
            Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progressStatus);
                }
            };

            @Override
            public void run() {
                    // Counts from 0 up to 100 in steps of 1 with a 500 ms sleep each, so 100 steps
                    // take about 50 seconds.
                    while (progressStatus < 100) {
                        if (!stopThread) {
                            progressStatus += 1;
                            handler.post(mRunnable);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                // An interrupt is only logged; the loop carries on with the next
                                // step and does not stop.
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                }
        });
        t.start();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the bar is full are ignored silently, with no message.
                if (progressStatus >= 100) {
               intent();


                }
            }
                });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Page4.this, "Couldn't launch the market",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }



    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void intent() {
        if (checkConnection()) {
            startActivity(new Intent(getApplicationContext(), Page5.class));
            // Finishing here removes this screen from the back stack, so backing out of Page5 does
            // not return to the waiting screen.
            finish();
            showAd();
        }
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
    /**
     * Does not call super; finish closes the activity directly after the ad attempt, and setting
     * the flag first stops the worker.
     */
    public void onBackPressed() {
        stopThread = true;
        showAd();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also covers destruction that does not come through a back press, so the thread does not
        // keep running once the activity is gone.
        stopThread = true;
        super.onDestroy();
    }
}
