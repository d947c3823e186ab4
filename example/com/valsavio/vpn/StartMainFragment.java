package com.valsavio.vpn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valsavio.vpn.mvp.ui.fragments.MainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's MainFragment command: the part of a host that embeds MainFragment. A plain
 * FragmentActivity holds the real fragment; a receiver hands the V2Ray status codes to setStatus
 * and, on the fragment's 123456 "restart" message, finishes the activity and opens a new one with a
 * new MainFragment, as MainActivity's restartApp does. The run then does what a user does there:
 * picks a node through the node row, connects and answers the VPN consent, printing the fragment's
 * texts and writing target/screens/MainFragment.png after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainFragment {

    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void startApi() throws Exception {
        StartApp.startApi();
    }

    @Test
    public void start() throws Exception {
        ContextCompat.registerReceiver(MyApplication.getAppContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int key = intent.getIntExtra("key", 0);
                if (key == 123456) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        host.get().finish();
                        host.pause().stop().destroy();
                        open();
                    });
                } else {
                    ((MainFragment) host.get().getSupportFragmentManager()
                            .findFragmentById(android.R.id.content)).setStatus(key);
                }
            }
        }, new IntentFilter("com.v2ray.ang.action.activity"), ContextCompat.RECEIVER_NOT_EXPORTED);
        open();
        TestApp.waitUntil(() -> text(R.id.tv_notification_title).length() > 0);

        host.get().findViewById(R.id.rl_smart_link).performClick();
        ShadowActivity.IntentForResult open = shadowOf(host.get()).getNextStartedActivityForResult();
        Activity list = StartApp.launch(open.intent);
        TestApp.waitUntil(() -> ((TextView) list.findViewById(R.id.tv_delay_time)).getText().toString().endsWith("ms"));
        list.finish();
        shadowOf(host.get()).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        StartApp.show(host.get(), "MainFragment");

        host.get().findViewById(R.id.iv_connect).performClick();
        ShadowActivity.IntentForResult[] consent = new ShadowActivity.IntentForResult[1];
        TestApp.waitUntil(() -> (consent[0] = shadowOf(host.get()).getNextStartedActivityForResult()) != null);
        shadowOf(host.get()).receiveResult(consent[0].intent, Activity.RESULT_OK, null);
        TestApp.waitUntil(() -> text(R.id.tv_connect).equals(host.get().getString(R.string.disconnect)));
        StartApp.show(host.get(), "MainFragment");
    }

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainFragment()).commitNow();
    }

    private String text(int id) {
        return ((TextView) host.get().findViewById(id)).getText().toString();
    }
}
