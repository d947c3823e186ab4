/*
 * Checks ServerNodeModel.tcpPingAll against real local sockets: one port that listens and one with
 * nothing on it, reached through three node links of different schemes in two groups. Each result
 * is asserted as {delay, group index, item index}, emitted in node order. The delays must also be
 * stored in GlobalVpnProfile, keyed by the node's ovpn string, and on the node object itself.
 */
package com.valsavio.vpn.mvp.model;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerNodeModelTest {

    private static String ovpn(String link) {
        return Base64.encodeToString(link.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void tcpPingAllMeasuresEveryNodeAndStoresTheDelays() throws Exception {
        try (ServerSocket open = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
            int closedPort;
            // A port is taken and released at once, which leaves a port number with nothing
            // listening, so a ping to it fails.
            try (ServerSocket closed = new ServerSocket(0)) {
                closedPort = closed.getLocalPort();
            }
            // The vmess link carries its address as Base64 JSON, and the whole link is encoded
            // again as the node's ovpn field, unlike the other two links.
            String vmess = "vmess://" + ovpn("{\"add\":\"127.0.0.1\",\"port\":" + open.getLocalPort() + "}");
            String up = ovpn(vmess);
            String down = ovpn("trojan://secret@127.0.0.1:" + closedPort + "#closed");
            String second = ovpn("vless://id@127.0.0.1:" + open.getLocalPort() + "?type=tcp#second");
            String json = "[{\"id\":1,\"name\":\"A\",\"items\":[{\"id\":11,\"city\":\"Up\",\"ovpn\":\"" + up
                    + "\"},{\"id\":12,\"city\":\"Down\",\"ovpn\":\"" + down + "\"}]},"
                    + "{\"id\":2,\"name\":\"B\",\"items\":[{\"id\":21,\"city\":\"Second\",\"ovpn\":\"" + second + "\"}]}]";
            List<ServerNodeGroup> groups = new Gson().fromJson(json, new TypeToken<List<ServerNodeGroup>>() {
            }.getType());
            ServerNodeModel model = new ServerNodeModel(ArmsUtils
                    .obtainAppComponentFromContext(MyApplication.getAppContext()).repositoryManager());

            List<long[]> results = model.tcpPingAll(groups).toList().blockingGet();

            assertEquals(3, results.size());
            assertTrue(results.get(0)[0] > 0);
            // The closed node, item 1 of group 0, gets -1 as its delay.
            assertArrayEquals(new long[]{-1, 0, 1}, results.get(1));
            assertTrue(results.get(2)[0] > 0);
            assertArrayEquals(new long[]{0, 0}, new long[]{results.get(0)[1], results.get(0)[2]});
            assertArrayEquals(new long[]{1, 0}, new long[]{results.get(2)[1], results.get(2)[2]});
            GlobalVpnProfile profile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
            assertEquals(results.get(0)[0], profile.getDelay(up));
            assertEquals(-1, profile.getDelay(down));
            assertEquals(results.get(2)[0], profile.getDelay(second));
            assertEquals(results.get(0)[0], groups.get(0).getItems().get(0).getDelayTime());
        }
    }
}
