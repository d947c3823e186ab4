/*
 * Tests the node list screen: opening it from the main screen's smart link, the served groups
 * shown fully expanded, per-node delay labels including a timed-out one, a chosen node passed back
 * to the main screen, and refreshes that skip a cached list. openList is also used by
 * VpnConnectionTest; it builds the screen from a given intent and waits until the adapter holds at
 * least one group. Rows are read through the adapter's getChildView rather than the list's
 * on-screen children, so the tests can read and click a row whether or not it is laid out.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the node list served by the API stand-in, pinged, and a node chosen for the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNodeListActivityTest {

    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Passing a null convertView makes the adapter inflate a new row for the given group and child
     * positions.
     */
    private static String childText(ExpandableListView list, int group, int child, int id) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        return ((TextView) adapter.getChildView(group, child, false, null, list).findViewById(id)).getText().toString();
    }

    static ServerNodeListActivity openList(Intent intent) throws Exception {
        ServerNodeListActivity list = Robolectric.buildActivity(ServerNodeListActivity.class, intent).setup().get();
        ExpandableListView groups = list.findViewById(R.id.elv_server_node);
        TestApp.waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    @Test
    public void pingedNodesAreListedAndTheChosenOneReturnsToTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_smart_link).performClick();
        // The list is started for result; the recorded request is kept so its intent can be
        // matched when the result is handed back.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();

        ServerNodeListActivity list = openList(open.intent);
        ExpandableListView groups = list.findViewById(R.id.elv_server_node);
        // Waiting until the header delay reads digits followed by " ms" marks the end of the speed
        // test for the best node.
        TestApp.waitUntil(() -> text(list, R.id.tv_delay_time).matches("\\d+ ms"));

        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(groups.isGroupExpanded(i));
        }
        assertTrue(childText(groups, 0, 0, R.id.tv_delay_time).matches("\\d+ ms"));
        // Child 2 of group 0 is expected not to answer, so its row shows the time_out string
        // instead of a delay.
        assertEquals(TestApp.string(R.string.time_out), childText(groups, 0, 2, R.id.tv_delay_time));
        // The best node is the fastest of the reachable ones.
        assertTrue(Arrays.asList("Tokyo", "Singapore", "London", "Los Angeles").contains(text(list, R.id.tv_name)));

        // Clicking group 1, child 1 selects the node expected to be London, and the list finishes
        // with a result intent.
        groups.getExpandableListAdapter().getChildView(1, 1, false, null, groups).performClick();

        assertTrue(list.isFinishing());
        // Robolectric does not deliver activity results by itself; receiveResult passes the list's
        // result intent to main under the original request.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("London", text(main, R.id.tv_server_node_name));
        assertTrue(text(main, R.id.tv_server_node_delay).matches("\\d+ ms"));
    }

    @Test
    public void refreshIconAndPullToRefreshFetchTheGroupsPastTheCache() throws Exception {
        // The template has two %s slots: the group name, and extra nodes placed before Oslo.
        // Bergen and Tromso point at port 1, so Oslo stays the only node expected to answer.
        String group = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"items\":[{\"id\":9,\"name\":\"%s\",\"items\":[%s"
                + "{\"id\":91,\"city\":\"Oslo\",\"icon\":\"NO\",\"ovpn\":\"trojan://p@127.0.0.1:${port}#Oslo\"}]}]}}";
        String deadNodes = "{\"id\":92,\"city\":\"Bergen\",\"icon\":\"NO\",\"ovpn\":\"trojan://p@127.0.0.1:1#Bergen\"},"
                + "{\"id\":93,\"city\":\"Tromso\",\"icon\":\"NO\",\"ovpn\":\"trojan://p@127.0.0.1:1#Tromso\"},";
        // The first open records the cached first group's name, so the second open can be shown to
        // ignore the changed document.
        ExpandableListView first = openList(new Intent()).findViewById(R.id.elv_server_node);
        String original = ((ServerNodeGroup) first.getExpandableListAdapter()
                .getGroup(0)).getName();
        try {
            TestApp.putDocument("/opconf.json", String.format(group, "Nordic", ""));
            ServerNodeListActivity list = openList(new Intent());
            ExpandableListView groups = list.findViewById(R.id.elv_server_node);
            // A plain reopen still shows the original group after opconf.json changed, which shows
            // that the list comes from a cache.
            assertEquals(original, ((ServerNodeGroup) groups.getExpandableListAdapter().getGroup(0)).getName());

            // The iv_more refresh must fetch the changed document, which leaves the single Nordic
            // group.
            list.findViewById(R.id.iv_more).performClick();
            TestApp.waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
            // The refreshed list's nodes were never measured, so they are pinged at once.
            TestApp.waitUntil(() -> "Oslo".equals(text(list, R.id.tv_name)));
            list.findViewById(R.id.tv_ping).performClick();
            TestApp.waitUntil(() -> "Oslo".equals(text(list, R.id.tv_name)));

            // A second speed test over the changed list reports that list's fastest node.
            TestApp.putDocument("/opconf.json", String.format(group, "Arctic", deadNodes));
            // onRefresh is the pull-to-refresh callback, called here directly instead of through a
            // swipe.
            list.onRefresh();
            TestApp.waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1
                    && "Arctic".equals(((ServerNodeGroup) groups.getExpandableListAdapter().getGroup(0)).getName()));
            list.findViewById(R.id.tv_ping).performClick();
            TestApp.waitUntil(() -> "Oslo".equals(text(list, R.id.tv_name)));
        } finally {
            // Restoring the document in finally keeps the default groups for later tests, even
            // when an assertion fails.
            TestApp.resetDocument("/opconf.json");
        }
    }
}
