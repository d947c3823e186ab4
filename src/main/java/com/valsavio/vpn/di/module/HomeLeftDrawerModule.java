/*
 * Provides the left drawer fragment's dependencies under FragmentScope: the View from the
 * constructor, the model as its contract, a LinearLayoutManager built from the View's activity, an
 * empty DrawerItem list and a DrawerAdapter created over that list. Because the list binding is
 * scoped, within one component the adapter is handed the same list instance that other users of
 * List<DrawerItem> receive.
 */
package com.valsavio.vpn.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.HomeLeftDrawerModel;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class HomeLeftDrawerModule {

    private HomeLeftDrawerContract.View view;

    /**
     * 构建HomeLeftDrawerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeLeftDrawerModule(HomeLeftDrawerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeLeftDrawerContract.View provideHomeLeftDrawerView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeLeftDrawerContract.Model provideHomeLeftDrawerModel(HomeLeftDrawerModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(HomeLeftDrawerContract.View view) {
        // LinearLayoutManager lays items out vertically by default. Its context comes from the
        // View binding, so the View must resolve before this method can run.
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    static List<DrawerItem> provideDrawerItemList() {
        // Starts empty; nothing in this module fills it.
        return new ArrayList<DrawerItem>();
    }

    @FragmentScope
    @Provides
    static DrawerAdapter provideDrawerAdapter(List<DrawerItem> list) {
        // Takes the scoped list as its argument, which ties the adapter to that list instance.
        return new DrawerAdapter(list);
    }
}
