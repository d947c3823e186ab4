/*
 * Supplies the drawer's RecyclerView.LayoutManager. get takes the View from its provider and
 * passes it to HomeLeftDrawerModule's static method, which builds a LinearLayoutManager from the
 * View's activity. The result is null-checked before it is returned.
 */
package com.valsavio.vpn.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLeftDrawerModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  /** {@inheritDoc} */
  @Override
  public RecyclerView.LayoutManager get() {
    // A new layout manager is built on every get; sharing one across callers depends on scoping
    // applied where this factory is used.
    return provideLayoutManager(viewProvider.get());
  }

  /**
   * Supplies the View whose activity serves as the layout manager's context.
   */
  private final Provider<HomeLeftDrawerContract.View> viewProvider;

  public HomeLeftDrawerModule_ProvideLayoutManagerFactory(
      Provider<HomeLeftDrawerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * HomeLeftDrawerModule#provideLayoutManager(HomeLeftDrawerContract.View) the provider method}
   * with the given provider {@link Provider binders}.
   */
  public static HomeLeftDrawerModule_ProvideLayoutManagerFactory create(
      Provider<HomeLeftDrawerContract.View> viewProvider) {
    return new HomeLeftDrawerModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link HomeLeftDrawerModule#provideLayoutManager(HomeLeftDrawerContract.View)}
   */
  public static RecyclerView.LayoutManager provideLayoutManager(HomeLeftDrawerContract.View view) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        HomeLeftDrawerModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
