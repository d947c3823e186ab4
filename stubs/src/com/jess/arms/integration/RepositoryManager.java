// Stand-in for the app framework (com.jess.arms), which no registry serves: creates Retrofit
// services on the configured base URL over one OkHttp client, and cache services kept in memory.
package com.jess.arms.integration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.MemoryProviders;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final MemoryProviders mCache = new MemoryProviders();
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Application application, GlobalConfigModule config, Gson gson) {
        this.mApplication = application;
        this.mConfig = config;
        this.mGson = gson;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mRetrofitServices.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            mRetrofitServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @NonNull
    @Override
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object instance = mCacheServices.get(cache);
        if (instance == null) {
            instance = mCache.using(cache);
            mCacheServices.put(cache, instance);
        }
        return cache.cast(instance);
    }

    /**
     * Built on first use, so an application without a base URL only fails when it asks for a
     * service.
     */
    private Retrofit retrofit() {
        if (mRetrofit == null) {
            String baseUrl = Preconditions.checkNotNull(mConfig.getBaseUrl(),
                    "baseurl is required (GlobalConfigModule.Builder.baseurl)");
            // The framework's client module also sets timeouts and adds its own request
            // interceptors before calling this hook; here the hook alone shapes an otherwise
            // default client.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (mConfig.getOkhttpConfiguration() != null) {
                mConfig.getOkhttpConfiguration().configOkhttp(mApplication, clientBuilder);
            }
            // The framework also hands this builder to a Retrofit configuration hook before
            // building; no such hook is called here.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
        }
        return mRetrofit;
    }
}
