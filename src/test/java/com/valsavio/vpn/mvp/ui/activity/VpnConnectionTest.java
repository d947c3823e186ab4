/*
 * Covers connecting and disconnecting from MainActivity, the one-show rule of GgRewardedAd,
 * connecting to a node picked in the list, and the message for each failure. Each test gets a new
 * ServerSocket on a free loopback port, and node links point at it so the tunnel setup reaches a
 * listening port; tearDown closes the socket. The VPN consent screen is never run: tapConnect and
 * the tests replay its request intent through receiveResult with a chosen result code. dialog is
 * shared with LanguageTest and MainActivityTest, and openList is borrowed from
 * ServerNodeListActivityTest.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.googlead.GgRewardedAd;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;
import com.v2ray.ang.util.MmkvManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: connect through the rewarded ad and the VPN consent, the tunnel's status broadcasts, and
 * disconnect. The test answers the consent screen as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectionTest {

    private ServerSocket server;

    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    static ServerNode node(String city, String link) {
        // NO_WRAP keeps the encoded link on one line, so it can sit inside the JSON string below
        // without newlines.
        String ovpn = Base64.encodeToString(link.getBytes(), Base64.NO_WRAP);
        // City and the encoded link are joined into the JSON as they are, so city must not hold a
        // quote or backslash; Base64 output never does.
        return new Gson().fromJson("{\"id\":3,\"city\":\"" + city + "\",\"ovpn\":\"" + ovpn + "\"}", ServerNode.class);
    }

    static MainActivity mainWithNode(ServerNode node) {
        // The node is saved as last used before the activity is built, so MainActivity can show it
        // during setup.
        GlobalVpnProfile.getInstance(MyApplication.getAppContext()).setLastUsedServerNode(node);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idle(100);
        return main;
    }

    static String connectLabel(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_connect)).getText().toString();
    }

    /**
     * Taps connect and answers the consent screen; returns once the tap has been answered.
     */
    static void tapConnect(MainActivity main, int consent) {
        main.findViewById(R.id.iv_connect).performClick();
        TestApp.idle(100);
        // The consent request is started for result; replaying its intent with RESULT_OK acts as a
        // grant and with RESULT_CANCELED as a refusal.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, consent, null);
    }

    /**
     * Returns the first CommonDialog among the activity's fragments, or null when none is
     * attached.
     */
    static CommonDialog dialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                return (CommonDialog) fragment;
            }
        }
        return null;
    }

    private String link(int port) {
        return "trojan://secret@127.0.0.1:" + port + "#Tokyo";
    }

    @Test
    public void connectsAfterTheAdAndConsentThenDisconnectsOnConfirmation() throws Exception {
        // A main screen that loaded a banner before, so the rewarded ad is ready this time.
        mainWithNode(node("Tokyo", link(server.getLocalPort())));
        // The second build, after newProcess, is the screen the test drives, using the same node
        // as the first.
        TestApp.newProcess();
        MainActivity main = mainWithNode(node("Tokyo", link(server.getLocalPort())));

        main.findViewById(R.id.iv_connect).performClick();
        // No consent request exists right after the tap; it appears only after idling, once the
        // rewarded ad has been handled.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        TestApp.idle(100);
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);

        TestApp.waitUntil(() -> TestApp.string(R.string.disconnect).equals(connectLabel(main)));
        // The stored SELECTED_SERVER config must hold the loopback server's port, which shows that
        // the node link was parsed into the outbound settings.
        assertEquals(server.getLocalPort(), (int) MmkvManager.INSTANCE.decodeServerConfig("SELECTED_SERVER")
                .getOutboundBean().getServerPort());
        GlobalVpnProfile profile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
        assertTrue(profile.isVpnServerRunning());
        assertEquals("Tokyo", profile.getRunningServerNode().getCity());

        // Tapping connect while the tunnel runs asks for confirmation through a CommonDialog
        // instead of disconnecting at once.
        main.findViewById(R.id.iv_connect).performClick();
        TestApp.idle(100);
        dialog(main).getView().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(() -> TestApp.string(R.string.connect).equals(connectLabel(main)));
        // After disconnect, the profile must report not running and must have cleared the running
        // node.
        assertTrue(!profile.isVpnServerRunning() && profile.getRunningServerNode() == null);
    }

    @Test
    public void aRewardedAdShownOnceIsNotShownAgainBeforeItsReplacementLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalVpnProfile.getInstance(activity).setGoogleAdInitializationCompleted(true);
        GgRewardedAd ad = new GgRewardedAd(activity);
        List<Boolean> shown = new ArrayList<>();
        // The listener appends each callback's isShown value in order, so the list records how
        // many callbacks ran and what each reported.
        ad.setListener((isShown, isClosed) -> shown.add(isShown));
        TestApp.idle(100);

        ad.show(true);
        // Only the dismissal runs; the replacement's load is still queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ad.show(true);
        TestApp.idle(100);
        // The first show reports true and the second, made before the replacement loads, reports
        // false; exactly two entries means no further callback ran.
        assertEquals(Arrays.asList(true, false), shown);
    }

    private static View row(ServerNodeListActivity list, int group, int child) {
        ExpandableListView groups = list.findViewById(R.id.elv_server_node);
        return groups.getExpandableListAdapter().getChildView(group, child, false, null, groups);
    }

    @Test
    public void aNodeChosenInTheListConnectsAndTheRunningTunnelShowsEverywhere() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_smart_link).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        ServerNodeListActivity list = ServerNodeListActivityTest.openList(open.intent);
        row(list, 0, 0).performClick();
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The main screen connects to the chosen node half a second later.
        ShadowActivity.IntentForResult[] consent = new ShadowActivity.IntentForResult[1];
        // A lambda can capture only effectively final locals, so the request is written into a
        // one-element array; the poll ends when the delayed consent request appears.
        TestApp.waitUntil(() -> (consent[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        shadowOf(main).receiveResult(consent[0].intent, Activity.RESULT_OK, null);
        TestApp.waitUntil(() -> TestApp.string(R.string.disconnect).equals(connectLabel(main)));

        // A second MainActivity built while the tunnel runs must show the running state and the
        // node from the shared profile.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitUntil(() -> TestApp.string(R.string.disconnect).equals(connectLabel(again)));
        assertEquals("Tokyo", ((TextView) again.findViewById(R.id.tv_server_node_name)).getText().toString());

        ServerNodeListActivity marked = ServerNodeListActivityTest.openList(new Intent());
        // getCreatedFromResId names the drawable resource, so the connected node's row must carry
        // the selected background.
        assertEquals(R.drawable.bg_item_server_node_selected,
                shadowOf(row(marked, 0, 0).findViewById(R.id.rl_container).getBackground()).getCreatedFromResId());
        // Pinging while connected asks to disconnect first; confirming must bring the other main
        // screen back to the connect label.
        marked.findViewById(R.id.tv_ping).performClick();
        TestApp.idle(100);
        CommonDialog ask = (CommonDialog) marked.getSupportFragmentManager().getFragments().get(0);
        assertEquals(TestApp.string(R.string.disconnect_for_ping_confirm),
                ((TextView) ask.getView().findViewById(R.id.tv_message)).getText().toString());
        ask.getView().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(() -> TestApp.string(R.string.connect).equals(connectLabel(again)));
    }

    @Test
    public void eachFailureShowsItsMessage() throws Exception {
        MainActivity noNode = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved node, a tap followed by a granted consent must end in no_server_node_tips.
        tapConnect(noNode, Activity.RESULT_OK);
        assertEquals(TestApp.string(R.string.no_server_node_tips), waitToast());

        TestApp.newProcess();
        // A node whose link is empty must give the same message as having no node at all.
        tapConnect(mainWithNode(node("Empty", "")), Activity.RESULT_OK);
        assertEquals(TestApp.string(R.string.no_server_node_tips), waitToast());

        TestApp.newProcess();
        // A refused consent must give permission_deny.
        tapConnect(mainWithNode(node("Tokyo", link(server.getLocalPort()))), Activity.RESULT_CANCELED);
        assertEquals(TestApp.string(R.string.permission_deny), waitToast());

        TestApp.newProcess();
        int closed;
        // try-with-resources binds a free port and closes it again, so the link is very likely to
        // point at a port with no listener, and the service start fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        MainActivity failing = mainWithNode(node("Closed", link(closed)));
        tapConnect(failing, Activity.RESULT_OK);
        assertEquals(TestApp.string(R.string.toast_services_failure), waitToast());
        // After the failure the button label must stay at connect.
        assertEquals(TestApp.string(R.string.connect), connectLabel(failing));

        TestApp.newProcess();
        MainActivity offline = mainWithNode(node("Tokyo", link(server.getLocalPort())));
        // Clearing the active network info leaves the app without a network, so connect must be
        // refused before any consent request is made.
        shadowOf((ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.findViewById(R.id.iv_connect).performClick();
        assertEquals(TestApp.string(R.string.no_internet_connection), waitToast());
        assertNull(shadowOf(offline).getNextStartedActivityForResult());
    }

    private static String waitToast() throws InterruptedException {
        // Resetting clears the toasts recorded so far, so only a toast shown after this call ends
        // the wait.
        ShadowToast.reset();
        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
