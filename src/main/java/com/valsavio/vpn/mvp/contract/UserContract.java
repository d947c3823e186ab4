/*
 * Combines the login, register, password, email and profile flows in one view and model pair. Each
 * model method returns one server call as an Observable. The view has matching callbacks: login,
 * register and user info each split into a success and a failure callback, while the password and
 * email results each arrive as a single message.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserContract {

    interface View extends IView {

        void loginSuccess(User user);

        void loginFailure(String message);

        void registerSuccess(User user);

        void registerFailure(String message);

        void updatePasswordResult(String msg);

        void bindEmailResult(String msg);

        void getUserInfoSuccess(User user);

        void getUSerInfoFailure(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<User>> login(String username, String password);

        Observable<BaseResponse<User>> register(String username, String password);

        Observable<BaseResponse> updatePassword(String oldPassword, String newPassword);

        Observable<BaseResponse> bindEmail(String email);

        Observable<BaseResponse<User>> getUser();
    }

}
