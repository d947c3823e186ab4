/*
 * Builds UserModel instances for dependency injection from three providers: the repository
 * manager, Gson and the Application. get resolves all three in constructor order and passes them
 * to newInstance.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are stored unresolved; nothing is fetched until get runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // Each get resolves every provider again and builds a new model, so instances are not shared
    // through this factory.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The static create offers the same construction as the constructor, for callers that hold
    // only providers.
    return new UserModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static UserModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new UserModel(repositoryManager, gson, application);
  }
}
