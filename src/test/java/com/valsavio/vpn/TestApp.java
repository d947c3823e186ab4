package com.valsavio.vpn;

import android.os.Looper;

import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: Robolectric gives every test a new application in the same class loader, so the
 * app's process-wide singletons are dropped before each test, as a new process would.
 */
public final class TestApp {

    private TestApp() {
    }

    public static void newProcess() throws Exception {
        Field instance = GlobalVpnProfile.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.v2ray.ang.service.V2RayServiceManager.INSTANCE.setRunning(false);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
