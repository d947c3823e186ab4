// Stand-in for the app framework (com.jess.arms), which no registry serves: a plain AppComponent
// built by BaseApplication, one per application.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final AppManager mAppManager;
    private final IRepositoryManager mRepositoryManager;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        // This is a plain Gson that never reads the config, whereas the framework's AppModule
        // builds Gson with a GsonBuilder and the app's GsonConfiguration.
        this.mGson = new Gson();
        this.mRxErrorHandler = new RxErrorHandler();
        this.mImageLoader = new ImageLoader();
        this.mAppManager = new AppManager(application);
        this.mRepositoryManager = new RepositoryManager(application, config, mGson);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }
}
