/*
 * Fragment-scoped model that builds the left drawer's entries locally, with no network call.
 * initList returns two entries, ContactUs first and Score second, each pairing an item id with an
 * icon and a title string resource.
 */
package com.valsavio.vpn.mvp.model;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeLeftDrawerModel extends BaseModel implements HomeLeftDrawerContract.Model {

    @Inject
    public HomeLeftDrawerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public List<DrawerItem> initList() {
        // A fresh ArrayList on each call, so callers may change it without affecting later calls.
        List<DrawerItem> list = new ArrayList<>();
        list.add(new DrawerItem(DrawerItem.ItemId.ContactUs, R.drawable.icon_contact_us, R.string.contact_us));
        list.add(new DrawerItem(DrawerItem.ItemId.Score, R.drawable.icon_score, R.string.score));
        return list;
    }
}
