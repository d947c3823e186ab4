// Stand-in for the app framework (com.jess.arms), which no registry serves: hands out Retrofit
// services and response cache services to the models.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
