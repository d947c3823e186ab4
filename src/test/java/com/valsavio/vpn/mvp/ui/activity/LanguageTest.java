/*
 * Drives the two language pickers under Robolectric. On the main screen a language icon opens a
 * confirm dialog, while on the test screen the icon acts at once. In both cases the screen then
 * finishes and starts a new MainActivity, whose connect label and checked radio button must match
 * the chosen language. Both tests use restarted, which builds that MainActivity from the exact
 * intent the finishing screen started, so any extras the app put in the intent reach the new
 * screen.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: the language choice on the main screen and on the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    private static String connectLabel(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_connect)).getText().toString();
    }

    /**
     * The component class is checked first, so a relaunch into the wrong screen fails here instead
     * of later as a missing view.
     */
    private static MainActivity restarted(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void mainScreenRestartsInTheConfirmedLanguageAndRefusesASecondChangeWithin20Seconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_arabic).performClick();
        TestApp.idle(100);
        // VpnConnectionTest.dialog returns the CommonDialog attached to the activity, or null when
        // none is attached.
        VpnConnectionTest.dialog(main).getView().findViewById(R.id.btn_confirm).performClick();

        assertTrue(main.isFinishing());
        MainActivity arabic = restarted(main);
        assertEquals("اتصال", connectLabel(arabic));
        assertTrue(((RadioButton) arabic.findViewById(R.id.rb_arabic)).isChecked());

        // A second change made right after the restart must be refused: the delay toast appears
        // and no confirm dialog is attached to the new screen.
        arabic.findViewById(R.id.iv_chinese).performClick();
        TestApp.idle(100);
        assertEquals(arabic.getString(R.string.delay_set_language_message), ShadowToast.getTextOfLatestToast());
        assertEquals(null, VpnConnectionTest.dialog(arabic));
    }

    @Test
    public void testScreenSwitchesTheLanguageAndRestartsTheMainScreen() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(((RadioButton) test.findViewById(R.id.rb_english)).isChecked());

        test.findViewById(R.id.iv_chinese).performClick();

        assertTrue(test.isFinishing());
        MainActivity chinese = restarted(test);
        assertEquals("连接", connectLabel(chinese));
        assertTrue(((RadioButton) chinese.findViewById(R.id.rb_chinese)).isChecked());
    }
}
