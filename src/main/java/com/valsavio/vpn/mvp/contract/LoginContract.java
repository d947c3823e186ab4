/*
 * Pairs the login view and model: the model returns the login call as an Observable of a User
 * response, and the view gets the User on success or a failure message.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView {

        void loginSuccess(User user);

        void loginFailure(String message);

    }

    interface Model extends IModel {

        Observable<BaseResponse<User>> login(String username, String password);
    }
}
