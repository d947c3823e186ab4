/*
 * Empty view and model pair for the web view screen.
 */
package com.valsavio.vpn.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface WebViewContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
