/*
 * Drives the splash screen under Robolectric. Without an earlier ad, the skip button stays hidden,
 * back is swallowed and the countdown opens MainActivity and finishes the splash. Once
 * MainActivity's banner has loaded in an earlier process, the splash shows the ad, counts down on
 * its skip button, and a tap on skip moves on at once. The last test checks that a recreated
 * splash keeps one fragment.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    /**
     * The main screen's banner loads an ad, which the app remembers in its next process.
     */
    private static void adLoadedBefore() throws Exception {
        // setup runs create, start and resume, so the banner's load is posted to the main looper;
        // the idle that follows gives that posted load its turn before the process is replaced.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle(100);
        TestApp.newProcess();
    }

    @Test
    public void countdownOpensTheMainScreenAndBackIsBlocked() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, welcome.findViewById(R.id.btnSkip).getVisibility());
        // A true result shows the activity consumes the back key, and calling onBackPressed
        // directly must neither finish it nor start another screen.
        assertTrue(welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        TestApp.idle(1000);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void onceAnAdHasLoadedTheSplashShowsItAndSkipOpensTheMainScreenAtOnce() throws Exception {
        adLoadedBefore();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestApp.idle(100);
        Button skip = welcome.findViewById(R.id.btnSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("Ad", ((TextView) welcome.findViewById(R.id.ad_headline)).getText().toString());
        TestApp.idle(1000);
        // After 100 ms plus 1000 ms of idle time the label shows 4 seconds left and nothing has
        // been started, so the countdown alone has not yet moved on.
        assertEquals("Skip 4s", skip.getText().toString());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        skip.performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aRecreatedSplashHoldsOneAd() throws Exception {
        adLoadedBefore();

        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        controller.recreate();
        // Recreation restores the fragments of the old instance; a count of one means the new
        // instance did not add a second fragment next to the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
