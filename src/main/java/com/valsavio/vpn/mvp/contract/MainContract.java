/*
 * Pairs the main screen with its model, which exposes two independent server calls, one for a
 * notice and one for upgrade information, each as an Observable of a BaseResponse; the view has
 * one callback for each result.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {

        void onGetNotifyResult(Notify notify);

        void onGetUpgradeInfoResult(UpgradeInfo upgradeInfo);

    }

    interface Model extends IModel {
        Observable<BaseResponse<Notify>> getNotify();

        Observable<BaseResponse<UpgradeInfo>> getUpgradeInfo();
    }

}
