// Stand-in for the app framework (com.jess.arms), which no registry serves: the base Application
// that builds the AppComponent and tracks activities through the AppManager.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.utils.Preconditions;

public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        applyOptions(this, builder);
        mAppComponent = new AppComponentImpl(this, builder.build());
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
    }

    /**
     * Subclasses set the base URL and OkHttp options here; called once from onCreate.
     */
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return Preconditions.checkNotNull(mAppComponent, "AppComponent is created in BaseApplication.onCreate");
    }
}
