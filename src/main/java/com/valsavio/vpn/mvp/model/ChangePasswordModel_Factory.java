/*
 * Builds ChangePasswordModel instances from three providers. The constructor and create only store
 * the providers and resolve nothing. get pulls a repository manager, Gson and Application and
 * constructs a new model on every call. newInstance skips the providers entirely for callers that
 * already hold the three values.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordModel_Factory implements Factory<ChangePasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordModel get() {
    // Provider order must match the constructor parameters: repository manager, Gson, then
    // Application; nothing is cached between calls.
    return new ChangePasswordModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChangePasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePasswordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ChangePasswordModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new ChangePasswordModel(repositoryManager, gson, application);
  }
}
