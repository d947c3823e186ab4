/*
 * Builds HomeLeftDrawerModel from a single repository manager provider. create only stores the
 * provider. get resolves it and constructs a new model on each call. newInstance takes an already
 * resolved repository manager directly.
 */
package com.valsavio.vpn.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLeftDrawerModel_Factory implements Factory<HomeLeftDrawerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeLeftDrawerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeLeftDrawerModel get() {
    // Nothing is cached here, so two get calls give two separate models.
    return new HomeLeftDrawerModel(repositoryManagerProvider.get());
  }

  public static HomeLeftDrawerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeLeftDrawerModel_Factory(repositoryManagerProvider);
  }

  public static HomeLeftDrawerModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeLeftDrawerModel(repositoryManager);
  }
}
