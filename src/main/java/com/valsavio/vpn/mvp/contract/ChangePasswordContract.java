/*
 * Pairs the change-password view and model: the model sends the old and new passwords as one
 * Observable call, and the view receives a single result message.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangePasswordContract {

    interface View extends IView {
        void changePasswordResult(String msg);
    }

    interface Model extends IModel {
        Observable<BaseResponse> changePassword(String oldPassword, String newPassword);
    }

}
