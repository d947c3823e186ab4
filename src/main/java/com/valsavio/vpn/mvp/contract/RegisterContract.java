/*
 * Pairs the register view and model: the model returns the register call as an Observable of a
 * User response, and the view gets the User on success or a failure message.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {

    interface View extends IView {

        void registerSuccess(User user);

        void registerFailure(String message);

    }

    interface Model extends IModel {

        Observable<BaseResponse<User>> register(String username, String password);
    }

}
