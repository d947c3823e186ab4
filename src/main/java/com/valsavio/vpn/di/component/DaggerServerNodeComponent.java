/*
 * Builds the object graph shared by the server node list screen and the welcome screen from a
 * ServerNodeModule and an AppComponent. initialize creates uncached lookups for the repository
 * manager and the error handler. It then creates cached providers for the model, view, presenter,
 * RxPermissions, a node group list and that list's adapter. ServerNodeListActivity receives the
 * presenter, permissions helper, list and adapter, while WelcomeActivity receives only the
 * presenter. Because the list and adapter are cached, the list the activity holds is the same
 * object the adapter was built with.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.ServerNodeModule;
import com.valsavio.vpn.di.module.ServerNodeModule_ProvideRxPermissionsFactory;
import com.valsavio.vpn.di.module.ServerNodeModule_ProvideServerNodeGroupAdapterFactory;
import com.valsavio.vpn.di.module.ServerNodeModule_ProvideServerNodeGroupEntityListFactory;
import com.valsavio.vpn.di.module.ServerNodeModule_ProvideServerNodeModelFactory;
import com.valsavio.vpn.di.module.ServerNodeModule_ProvideServerNodeViewFactory;
import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.ServerNodeModel;
import com.valsavio.vpn.mvp.model.ServerNodeModel_Factory;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.presenter.ServerNodePresenter;
import com.valsavio.vpn.mvp.presenter.ServerNodePresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.ServerNodeListActivity;
import com.valsavio.vpn.mvp.ui.activity.ServerNodeListActivity_MembersInjector;
import com.valsavio.vpn.mvp.ui.activity.WelcomeActivity;
import com.valsavio.vpn.mvp.ui.adapter.ServerNodeGroupAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerServerNodeComponent implements ServerNodeComponent {
  private Provider<ServerNodeModel> serverNodeModelProvider;

  private Provider<ServerNodeContract.Model> provideServerNodeModelProvider;

  private Provider<ServerNodeContract.View> provideServerNodeViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ServerNodePresenter> serverNodePresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<List<ServerNodeGroup>> provideServerNodeGroupEntityListProvider;

  private Provider<ServerNodeGroupAdapter> provideServerNodeGroupAdapterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerServerNodeComponent(
      ServerNodeModule serverNodeModuleParam,
      AppComponent appComponentParam) {
    initialize(serverNodeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ServerNodeModule serverNodeModuleParam, final AppComponent appComponentParam) {
    // Asks AppComponent for the repository manager on every get and throws a NullPointerException
    // with this message if it is null.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The model is cached, so the contract model binding below and any later gets wrap one
    // ServerNodeModel per component.
    this.serverNodeModelProvider =
        DoubleCheck.provider(ServerNodeModel_Factory.create(this.repositoryManagerProvider));
    this.provideServerNodeModelProvider =
        DoubleCheck.provider(
                ServerNodeModule_ProvideServerNodeModelFactory.create(serverNodeModuleParam, serverNodeModelProvider));
    this.provideServerNodeViewProvider =
        DoubleCheck.provider(ServerNodeModule_ProvideServerNodeViewFactory.create(serverNodeModuleParam));
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter is built lazily from the cached model and view and the uncached error handler
    // lookup; it does not depend on the providers assigned after it.
    this.serverNodePresenterProvider =
        DoubleCheck.provider(ServerNodePresenter_Factory.create(
            provideServerNodeModelProvider, provideServerNodeViewProvider, rxErrorHandlerProvider));
    // RxPermissions is produced from the module's view binding, so it uses the same cached view
    // instance that the presenter receives.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(ServerNodeModule_ProvideRxPermissionsFactory.create(provideServerNodeViewProvider));
    // Only the adapter factory needs the list provider, and it is assigned directly above that
    // factory so the adapter never captures a null field.
    this.provideServerNodeGroupEntityListProvider =
        DoubleCheck.provider(ServerNodeModule_ProvideServerNodeGroupEntityListFactory.create());
    this.provideServerNodeGroupAdapterProvider =
        DoubleCheck.provider(
                ServerNodeModule_ProvideServerNodeGroupAdapterFactory.create(provideServerNodeGroupEntityListProvider));
  }

  @Override
  public void inject(ServerNodeListActivity serverActivity) {
    injectServerNodeListActivity(serverActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  /**
   * Members are set in the order presenter, permissions, list, adapter. Each get returns this
   * component's cached instance, so a second inject reuses them instead of creating new ones.
   */
  private ServerNodeListActivity injectServerNodeListActivity(ServerNodeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, serverNodePresenterProvider.get());
    ServerNodeListActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    ServerNodeListActivity_MembersInjector.injectServerNodeGroupEntities(instance, provideServerNodeGroupEntityListProvider.get());
    ServerNodeListActivity_MembersInjector.injectMAdapter(instance, provideServerNodeGroupAdapterProvider.get());
    return instance;
  }

  /**
   * Injecting a WelcomeActivity and a ServerNodeListActivity from the same component gives both
   * the same presenter instance.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, serverNodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServerNodeModule serverNodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when the module or the AppComponent was never set.
     */
    public ServerNodeComponent build() {
      Preconditions.checkBuilderRequirement(serverNodeModule, ServerNodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServerNodeComponent(serverNodeModule, appComponent);
    }

    public Builder serverNodeModule(ServerNodeModule serverNodeModule) {
      // A null module fails here with a NullPointerException rather than at build.
      this.serverNodeModule = Preconditions.checkNotNull(serverNodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
