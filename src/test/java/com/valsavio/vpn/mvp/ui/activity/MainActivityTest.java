/*
 * Exercises MainActivity against the locally served API: restoring the saved node, the back key,
 * fragment counts after recreation, the served notice and the upgrade dialog. useLocalApi runs
 * once for the class, and newProcess runs before each test. Because the notice and the upgrade
 * answer appear only after setup, those tests poll with TestApp.waitUntil rather than asserting
 * straight away. mainWithUpgrade rewrites the upgrade document before building the screen, so the
 * served versionName and force flag decide which dialog, if any, appears.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;

import org.junit.Before;
import org.junit.BeforeClass;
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
public class MainActivityTest {

    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void restoresTheLastUsedNodeAndBackSendsTheTaskHome() {
        // Gson fills only id, city and ovpn; the ovpn string is then used as the key for the
        // stored delay.
        ServerNode node = new Gson().fromJson("{\"id\":7,\"city\":\"Tokyo\",\"ovpn\":\"dGVzdA==\"}", ServerNode.class);
        GlobalVpnProfile profile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
        profile.setLastUsedServerNode(node);
        // The delay is stored under the node's ovpn string, so the 85 recorded here must come back
        // on screen as "85 ms".
        profile.addDelay(node.getOvpn(), 85);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Tokyo", ((TextView) main.findViewById(R.id.tv_server_node_name)).getText().toString());
        assertEquals("85 ms", ((TextView) main.findViewById(R.id.tv_server_node_delay)).getText().toString());
        assertEquals("Route mode: Smart", ((TextView) main.findViewById(R.id.tv_server_node_mode)).getText().toString());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_english)).isChecked());

        // Back must be consumed and must start a HOME intent while the activity keeps running, so
        // back sends the task to the background instead of finishing it.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenHoldsOneFragmentInEachDrawer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity while the fragment manager restores its
        // fragments; counting by container id catches a second copy added on top of the restored
        // one in either drawer.
        controller.recreate();
        int left = 0;
        int right = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            left += fragment.getId() == R.id.nav_view_left ? 1 : 0;
            right += fragment.getId() == R.id.nav_view_right ? 1 : 0;
        }
        assertEquals(1, left);
        assertEquals(1, right);
    }

    @Test
    public void showsTheServedNoticeWhoseDetailLinkOpensItsUrl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.tv_notification_title);
        TestApp.waitUntil(() -> "Welcome".contentEquals(title.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_notify).getVisibility());
        assertTrue(((TextView) main.findViewById(R.id.tv_notification_message)).getText().length() > 0);

        // The detail link must open an ACTION_VIEW intent on the address that came with the
        // notice.
        main.findViewById(R.id.tv_notification_detail).performClick();

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/notice/1", view.getDataString());
    }

    /**
     * The document is put before the activity is built, so the upgrade request made by the new
     * screen sees this version and force flag.
     */
    private static MainActivity mainWithUpgrade(String version, boolean force) throws Exception {
        TestApp.putDocument("/upgrade_info.json", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"versionName\":\""
                + version + "\",\"force\":" + force + ",\"info\":\"Faster nodes\"}}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void upgradeDialogIsForcedOptionalOrAbsentAsServed() throws Exception {
        // The forced case hides cancel, and confirm both opens the update address and finishes the
        // activity.
        MainActivity forced = mainWithUpgrade("1.0.2", true);
        TestApp.waitUntil(() -> VpnConnectionTest.dialog(forced) != null);
        View dialog = VpnConnectionTest.dialog(forced).getView();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("http://api.service.example/update", shadowOf(forced).getNextStartedActivity().getDataString());
        assertTrue(forced.isFinishing());

        // The optional case shows cancel; cancelling removes the dialog and leaves the activity
        // running.
        MainActivity optional = mainWithUpgrade("1.0.2", false);
        TestApp.waitUntil(() -> VpnConnectionTest.dialog(optional) != null);
        View cancel = VpnConnectionTest.dialog(optional).getView().findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        TestApp.idle(100);
        assertNull(VpnConnectionTest.dialog(optional));
        assertFalse(optional.isFinishing());

        // Version 1.0.1 must produce no dialog. The served notice title shows that the API answers
        // have arrived, and the extra 500 idle gives a late dialog time to attach before its
        // absence is checked.
        MainActivity current = mainWithUpgrade("1.0.1", false);
        TextView title = current.findViewById(R.id.tv_notification_title);
        TestApp.waitUntil(() -> "Welcome".contentEquals(title.getText()));
        TestApp.idle(500);
        assertNull(VpnConnectionTest.dialog(current));
    }
}
