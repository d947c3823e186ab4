/*
 * Pairs the left drawer view and model: the model builds the drawer entries synchronously, and the
 * view exposes its host Activity.
 */
package com.valsavio.vpn.mvp.contract;

import android.app.Activity;

import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeLeftDrawerContract {

    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
        List<DrawerItem> initList();
    }

}
