/*
 * Builds VipModel instances for dependency injection from three providers: the repository manager,
 * Gson and the Application. get resolves each in constructor order and hands them to newInstance.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipModel_Factory implements Factory<VipModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VipModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are kept unresolved; resolution is deferred to each get call.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VipModel get() {
    // Every get resolves the providers again and constructs a new VipModel, so this factory does
    // no instance sharing.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VipModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The static create is equivalent to calling the constructor with the same three providers.
    return new VipModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static VipModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new VipModel(repositoryManager, gson, application);
  }
}
