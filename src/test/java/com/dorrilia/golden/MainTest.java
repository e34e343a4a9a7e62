/*
 * Robolectric tests that start the app from its launcher intent and check three things: the three
 * coloured choice tiles, the page opened for an online choice, and the offline path that stores
 * the choice and shows a toast without repeating it within a short interval.
 */
package com.dorrilia.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Finds the start activity through the launcher intent rather than by name, so the test also
     * checks that the launcher entry is main; the cast fails if it is not.
     */
    private static main launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (main) Robolectric.buildActivity(start, intent).setup().get();
    }

    @Test
    public void launcherOpensMainWithThreeColouredChoices() throws Exception {
        main m = launch();
        int[] ids = {R.id.s1, R.id.s2, R.id.s3};
        int[] words = {R.string.s1, R.string.s2, R.string.s3};
        int[] colours = {R.color.s1, R.color.s2, R.color.s3};
        for (int i = 0; i < 3; i++) {
            LinearLayout choice = m.findViewById(ids[i]);
            assertEquals(View.VISIBLE, choice.getVisibility());
            assertEquals(m.getString(words[i]), ((TextView) choice.getChildAt(0)).getText().toString());
            // getCurrent() gives the drawable now shown, so a background that changes by state is
            // still compared by its present colour; the cast needs that drawable to be a
            // ColorDrawable.
            assertEquals(m.getColor(colours[i]), ((ColorDrawable) choice.getBackground().getCurrent()).getColor());
        }
    }

    @Test
    public void onlineChoiceOpensItsPage() throws Exception {
        main m = launch();
        m.findViewById(R.id.s2).performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(web.class.getName(), next.getComponent().getClassName());
        web w = Robolectric.buildActivity(web.class, next).setup().get();
        // web passes the WebView straight to setContentView, so it is the first child of the
        // content frame.
        WebView page = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void offlineChoiceIsStoredAndToastShownOncePerInterval() throws Exception {
        main m = launch();
        // Clearing the active network is how this test puts the device offline.
        shadowOf((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        m.findViewById(R.id.s3).performClick();
        assertEquals(3, new url().getn());
        assertNull(shadowOf(m).getNextStartedActivity());
        // Polls up to 100 times, 10 ms apart, about one second in all, running queued main-thread
        // work until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("لايوجد أتصال بالأنترنت", ShadowToast.getTextOfLatestToast());
        // A second tap about 300 ms later must not add a toast, so the count stays at 1.
        m.findViewById(R.id.s3).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
