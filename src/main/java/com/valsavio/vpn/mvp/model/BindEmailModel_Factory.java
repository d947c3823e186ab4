/*
 * Builds BindEmailModel instances from three providers. The constructor and create only store the
 * providers and resolve nothing. get pulls a repository manager, Gson and Application from them
 * and constructs a new model on every call. newInstance skips the providers for callers that
 * already hold the three values.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEmailModel_Factory implements Factory<BindEmailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindEmailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindEmailModel get() {
    // Provider order must match the constructor parameters: repository manager, Gson, then
    // Application; this factory caches nothing.
    return new BindEmailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static BindEmailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindEmailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BindEmailModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new BindEmailModel(repositoryManager, gson, application);
  }
}
