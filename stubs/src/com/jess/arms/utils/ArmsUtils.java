// Stand-in for the app framework (com.jess.arms), which no registry serves: small helpers for
// toasts, starting and finishing activities, the AppComponent and MD5.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Views report results from the thread the request ran on, so the toast is shown on the main
     * thread.
     */
    public static void makeText(@NonNull final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts from the current activity, or from the application with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(@NonNull Intent intent) {
        appManager().startActivity(intent);
    }

    /**
     * Finishes every open activity; the process is not killed.
     */
    public static void exitApp() {
        appManager().killAll();
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("The Application must implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of the string.
     */
    @NonNull
    public static String encodeToMD5(@NonNull String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16));
            hex.append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    private static AppManager appManager() {
        return Preconditions.checkNotNull(AppManager.getAppManager(),
                "AppManager is created in BaseApplication.onCreate");
    }
}
