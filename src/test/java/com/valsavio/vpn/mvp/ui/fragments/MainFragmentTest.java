/*
 * Hosts MainFragment in a bare FragmentActivity after seeding the shared GlobalVpnProfile with a
 * last-used node and its measured delay, then checks the node card's name, delay and route mode
 * texts. The notice title arrives later from the API chosen once for the class, so the test waits
 * for it before tapping the notice detail, which must start WebViewActivity titled with that
 * notice.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the main screen as a fragment in a host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * BeforeClass runs once before all tests of the class, so the API choice holds for every test,
     * unlike newProcess, which runs before each one.
     */
    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMainScreenAndItsNoticeLinkOpensTheWebPageScreen() throws Exception {
        // The delay below is recorded under the node's ovpn value, so the fragment must look it up
        // by that value for the card to read "42 ms".
        ServerNode node = new Gson().fromJson("{\"id\":7,\"city\":\"Tokyo\",\"ovpn\":\"dGVzdA==\"}", ServerNode.class);
        GlobalVpnProfile profile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
        profile.setLastUsedServerNode(node);
        profile.addDelay(node.getOvpn(), 42);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // commitNow attaches the fragment synchronously, so its views can be read right after this
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commitNow();

        assertEquals("Tokyo", text(host, R.id.tv_server_node_name));
        assertEquals("42 ms", text(host, R.id.tv_server_node_delay));
        assertEquals("Route mode: Smart", text(host, R.id.tv_server_node_mode));
        // The title is loaded asynchronously, so it is waited for instead of asserted once.
        TestApp.waitUntil(() -> "Welcome".equals(text(host, R.id.tv_notification_title)));

        host.findViewById(R.id.tv_notification_detail).performClick();

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Building the page from the captured intent checks that the notice title travels in the
        // intent's extras.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("Welcome", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
