// Stand-in for the app framework (com.jess.arms), which no registry serves: the injector the
// app's generated *_MembersInjector classes call for BaseFragment's presenter field.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
