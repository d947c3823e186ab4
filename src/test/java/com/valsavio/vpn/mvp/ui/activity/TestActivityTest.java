/*
 * Checks that three buttons on TestActivity start the login, bind-email and VIP screens. It also
 * checks that the subscribe dialog shows its message, and that confirming shows a toast and
 * removes the dialog. opened clicks a button and takes the next started intent from the shadow's
 * queue, so each call must follow its own click for the class names to line up.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.ui.dialog.SubscribeDialog;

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
 * Job 13: the test screen's buttons and its subscribe dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    private static String opened(TestActivity test, int button) {
        test.findViewById(button).performClick();
        return shadowOf(test).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheAccountScreensAndShowsTheSubscribeDialog() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), opened(test, R.id.btn_login));
        assertEquals(BindEmailActivity.class.getName(), opened(test, R.id.btn_bind_email));
        assertEquals(VipActivity.class.getName(), opened(test, R.id.btn_vip));

        test.findViewById(R.id.btn_show_subscribe_dialog).performClick();
        TestApp.idle(100);
        // The subscribe dialog is expected to be the only fragment, so it is taken at index 0 and
        // cast.
        SubscribeDialog dialog = (SubscribeDialog) test.getSupportFragmentManager().getFragments().get(0);
        View content = dialog.getView();
        assertEquals(TestApp.string(R.string.subscription_message),
                ((TextView) content.findViewById(R.id.tv_message)).getText().toString());
        content.findViewById(R.id.btn_confirm).performClick();
        TestApp.idle(100);

        assertEquals(TestApp.string(R.string.subscription_now), ShadowToast.getTextOfLatestToast());
        // An empty fragment list after confirm shows that the dialog removed itself.
        assertTrue(test.getSupportFragmentManager().getFragments().isEmpty());
    }
}
