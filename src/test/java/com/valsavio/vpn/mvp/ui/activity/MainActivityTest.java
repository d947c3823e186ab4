package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void restoresTheLastUsedNodeAndBackSendsTheTaskHome() {
        ServerNode node = new Gson().fromJson("{\"id\":7,\"city\":\"Tokyo\",\"ovpn\":\"dGVzdA==\"}", ServerNode.class);
        GlobalVpnProfile profile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
        profile.setLastUsedServerNode(node);
        profile.addDelay(node.getOvpn(), 85);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Tokyo", ((TextView) main.findViewById(R.id.tv_server_node_name)).getText().toString());
        assertEquals("85 ms", ((TextView) main.findViewById(R.id.tv_server_node_delay)).getText().toString());
        assertEquals("Route mode: Smart", ((TextView) main.findViewById(R.id.tv_server_node_mode)).getText().toString());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_english)).isChecked());

        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }
}
