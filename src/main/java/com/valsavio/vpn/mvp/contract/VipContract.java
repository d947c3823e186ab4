package com.valsavio.vpn.mvp.contract;

import android.app.Activity;

import com.valsavio.vpn.mvp.model.entity.BaseListResponse;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.model.entity.VipResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VipContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Both outcomes arrive here: isSuccess tells which one, and msg goes with either.
         */
        void subscribeVipResult(boolean isSuccess, String msg);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * 获取套餐列表
         *
         * @param page 请求页码
         * @param update true to drop the cached page and request it again
         */
        Observable<BaseListResponse<Vip>> getVipPackageList(int page, boolean update);

        /**
         * Four list fetches with different wrappers: BaseListResponse, a single Vip, VipResponse
         * and a plain List. page and update keep the same meaning in each.
         */
        Observable<Vip> getVipPackageList2(int page, boolean update);

        Observable<VipResponse> getVipPackageList3(int page, boolean update);

        Observable<List<Vip>> getVipPackages(int page, boolean update);

        /**
         * Returns a List directly rather than an Observable, so the caller gets it synchronously.
         */
        List<Vip> initVipList();

        /**
         * 订阅套餐
         */
        Observable<BaseResponse> subscribeVip(int id);

    }
}
