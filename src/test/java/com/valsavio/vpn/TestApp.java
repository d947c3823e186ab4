package com.valsavio.vpn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: Robolectric gives every test a new application in the same class loader, so the
 * app's process-wide singletons are dropped before each test, as a new process would.
 */
public final class TestApp {

    private static ApiServer api;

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

    /**
     * Lets a second of frames pass, drawing the window as the display would, so animations that
     * advance while drawing (the drawers' slide) run to their end.
     */
    public static void drawFrames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            idle(16);
            window.draw(new Canvas(frame));
        }
    }

    /**
     * Starts the API stand-in once and points both domain settings at it; call it from
     * {@code @BeforeClass}, before the application is created.
     */
    public static ApiServer useLocalApi() throws Exception {
        if (api == null) {
            api = ApiServer.start(0);
        }
        System.setProperty("vpn.api.domain", api.getBaseUrl());
        System.setProperty("vpn.gitee.domain", api.getBaseUrl());
        return api;
    }

    /**
     * Replaces a document the API stand-in serves.
     */
    public static void putDocument(String path, String json) throws Exception {
        Request request = new Request.Builder().url(api.getBaseUrl() + path)
                .put(RequestBody.create(MediaType.get("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Serves again the document the API stand-in started with.
     */
    public static void resetDocument(String path) throws Exception {
        try (InputStream in = ApiServer.class.getResourceAsStream(path.substring(1))) {
            putDocument(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public static String string(int id) {
        return MyApplication.getAppContext().getString(id);
    }

    /**
     * The app's own Retrofit service, as its models obtain it.
     */
    public static <T> T service(Class<T> type) {
        return ArmsUtils.obtainAppComponentFromContext(MyApplication.getAppContext())
                .repositoryManager().obtainRetrofitService(type);
    }

    /**
     * Runs the main looper until the condition holds, while requests finish on other threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle(50);
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
