// Stand-in for the app framework (com.jess.arms), which no registry serves: holds the hook the
// app uses to adjust the OkHttp client behind Retrofit.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class ClientModule {

    private ClientModule() {
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }
}
