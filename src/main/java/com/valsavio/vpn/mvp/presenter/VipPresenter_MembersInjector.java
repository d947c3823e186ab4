/*
 * Assigns VipPresenter's two injected fields, the VIP list and the adapter, on an instance that
 * already exists. injectMembers pulls both values from its providers, while the static injectVips
 * and injectAdapter take ready values and are what VipPresenter_Factory calls.
 */
package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class VipPresenter_MembersInjector implements MembersInjector<VipPresenter> {
  private final Provider<List<Vip>> vipsProvider;

  private final Provider<VipAdapter> adapterProvider;

  public VipPresenter_MembersInjector(
      Provider<List<Vip>> vipsProvider, Provider<VipAdapter> adapterProvider) {
    this.vipsProvider = vipsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VipPresenter> create(
      Provider<List<Vip>> vipsProvider, Provider<VipAdapter> adapterProvider) {
    return new VipPresenter_MembersInjector(vipsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(VipPresenter instance) {
    injectVips(instance, vipsProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because vips is not private and this class
   * shares its package.
   */
  public static void injectVips(VipPresenter instance, List<Vip> vips) {
    instance.vips = vips;
  }

  public static void injectAdapter(VipPresenter instance, VipAdapter adapter) {
    instance.adapter = adapter;
  }
}
