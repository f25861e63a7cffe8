package com.mivario.follow.insta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as its users do: started from its launcher, each screen opened from the intent that
 * the screen before it started.
 */
final class AppFlow {
    static final String OFFLINE = "\u062a\u062d\u0642\u0642 \u0645\u0646 \u0625\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0623\u0646\u062a\u0631\u0646\u062a";
    static final String NO_MARKET = "Couldn't launch the market";

    private AppFlow() {
    }

    /** Starts the MAIN/LAUNCHER activity that the packaged manifest names. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asserts that {@code from} started {@code screen} last, and opens it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Page1 page1() throws ClassNotFoundException {
        Page3 page3 = (Page3) launch();
        page3.edt.setText("abcde");
        page3.btn.performClick();
        return open(page3, Page1.class);
    }

    static Page2 page2() throws ClassNotFoundException {
        Page1 page1 = page1();
        page1.btn1.performClick();
        return open(page1, Page2.class);
    }

    static Page4 page4() throws ClassNotFoundException {
        Page2 page2 = page2();
        page2.btn1.performClick();
        return open(page2, Page4.class);
    }

    /** Makes {@code info} the active network (null: offline), and returns the one it replaced. */
    static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo replaced = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return replaced;
    }
}
