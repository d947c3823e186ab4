/*
 * Pairs the bind-email view and model: the model returns the server call as an Observable, and the
 * view gets a result message.
 */
package com.valsavio.vpn.mvp.contract;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindEmailContract {

    interface View extends IView {

        void bindEmailResult(String msg);

    }

    interface Model extends IModel {

        Observable<BaseResponse> bindEmail(String email);

    }

}
