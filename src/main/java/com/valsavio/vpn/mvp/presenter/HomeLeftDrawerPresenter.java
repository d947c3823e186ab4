/*
 * Loads the drawer entries from the model into an injected list and tells the injected adapter to
 * refresh. The list and adapter are set by field injection after construction, so initList works
 * only once injection is done.
 */
package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeLeftDrawerPresenter extends BasePresenter<HomeLeftDrawerContract.Model, HomeLeftDrawerContract.View> {
    @Inject
    List<DrawerItem> mDrawerItems;
    @Inject
    DrawerAdapter mAdapter;

    @Inject
    public HomeLeftDrawerPresenter(HomeLeftDrawerContract.Model model, HomeLeftDrawerContract.View rootView) {
        super(model, rootView);
    }

    public void initList() {
        // addAll appends, so a second call adds the model's entries again.
        mDrawerItems.addAll(mModel.initList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mDrawerItems = null;
        this.mAdapter = null;
    }
}
