// Stand-in for the app framework (com.jess.arms), which no registry serves: keeps the created
// activities and the current one (fed by BaseApplication's lifecycle callbacks).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        // The latest application's manager is the one the static helpers use.
        sAppManager = this;
    }

    @Nullable
    public static AppManager getAppManager() {
        return sAppManager;
    }

    @Nullable
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @NonNull
    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    /**
     * Starts from the current activity, or from the application in a new task when there is none.
     */
    public void startActivity(@NonNull Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    /**
     * Finishes every tracked activity. The process is left running.
     */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
