/*
 * Fills a ServerNodeListActivity with its presenter, RxPermissions, the shared node-group list and
 * the group adapter, each taken from its own Provider. injectMembers calls get on every Provider
 * once per injection, so what each field receives depends on how the Provider is bound. The static
 * inject methods write the package-private fields directly and can also be called one at a time.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.presenter.ServerNodePresenter;
import com.valsavio.vpn.mvp.ui.adapter.ServerNodeGroupAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ServerNodeListActivity_MembersInjector implements MembersInjector<ServerNodeListActivity> {
  private final Provider<ServerNodePresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<List<ServerNodeGroup>> serverNodeGroupEntitiesProvider;

  private final Provider<ServerNodeGroupAdapter> mAdapterProvider;

  public ServerNodeListActivity_MembersInjector(
      Provider<ServerNodePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<List<ServerNodeGroup>> serverNodeGroupEntitiesProvider,
      Provider<ServerNodeGroupAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.serverNodeGroupEntitiesProvider = serverNodeGroupEntitiesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ServerNodeListActivity> create(
      Provider<ServerNodePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<List<ServerNodeGroup>> serverNodeGroupEntitiesProvider,
      Provider<ServerNodeGroupAdapter> mAdapterProvider) {
    return new ServerNodeListActivity_MembersInjector(
        mPresenterProvider,
        mRxPermissionsProvider,
        serverNodeGroupEntitiesProvider,
        mAdapterProvider);
  }

  /**
   * The presenter goes through BaseActivity_MembersInjector into the base class field; the other
   * three are set in order on this activity's own fields. The list and the adapter should come
   * from the same graph if the adapter is meant to display the list the activity refills.
   */
  @Override
  public void injectMembers(ServerNodeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectServerNodeGroupEntities(instance, serverNodeGroupEntitiesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private in the same
   * package.
   */
  public static void injectMRxPermissions(
      ServerNodeListActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectServerNodeGroupEntities(
      ServerNodeListActivity instance, List<ServerNodeGroup> serverNodeGroupEntities) {
    instance.serverNodeGroupEntities = serverNodeGroupEntities;
  }

  public static void injectMAdapter(
      ServerNodeListActivity instance, ServerNodeGroupAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
