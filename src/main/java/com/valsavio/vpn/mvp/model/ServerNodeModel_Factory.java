/*
 * Supplies ServerNodeModel instances for dependency injection: get resolves the repository manager
 * provider and builds a model through newInstance, and create wraps a provider in a factory.
 */
package com.valsavio.vpn.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerNodeModel_Factory implements Factory<ServerNodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ServerNodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ServerNodeModel get() {
    // The provider is resolved on every get, so each call builds a separate model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ServerNodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ServerNodeModel_Factory(repositoryManagerProvider);
  }

  public static ServerNodeModel newInstance(IRepositoryManager repositoryManager) {
    return new ServerNodeModel(repositoryManager);
  }
}
