/*
 * Builds the server-node screen's graph under ActivityScope: the View from the constructor, the
 * model as its contract, an RxPermissions helper bound to the View's activity, an empty
 * ServerNodeGroup list and a ServerNodeGroupAdapter created over that list. The static methods
 * need no module state; only the View method reads the stored field.
 */
package com.valsavio.vpn.di.module;

import androidx.fragment.app.FragmentActivity;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.ServerNodeModel;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.ui.adapter.ServerNodeGroupAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ServerNodeModule {
    /**
     * Set once by the constructor; it is returned unchanged, and the static RxPermissions method
     * receives it through the graph.
     */
    private ServerNodeContract.View view;

    /**
     * 构建ServerNodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ServerNodeModule(ServerNodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServerNodeContract.View provideServerNodeView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ServerNodeContract.Model provideServerNodeModel(ServerNodeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(ServerNodeContract.View view) {
        // The cast requires view.getActivity() to return a FragmentActivity at runtime; any other
        // type throws ClassCastException when this binding is first resolved.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<ServerNodeGroup> provideServerNodeGroupEntityList() {
        // Starts empty. Because it is scoped, within one component the adapter below is handed
        // this same instance.
        return new ArrayList<ServerNodeGroup>();
    }

    @ActivityScope
    @Provides
    static ServerNodeGroupAdapter provideServerNodeGroupAdapter(List<ServerNodeGroup> list) {
        return new ServerNodeGroupAdapter(list);
    }
}
