// Stand-in for the app framework (com.jess.arms), which no registry serves: the options an
// application sets in applyOptions (base URL, OkHttp hook).
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getBaseUrl() {
        return mBaseUrl;
    }

    @Nullable
    public ClientModule.OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * Stores any value as given, unlike the library's builder, which throws when the base URL
         * is empty.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
