package com.valsavio.vpn.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainModel. Each get() builds a new instance; any scoping is applied by the
 * component that uses it.
 */
public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }

  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
