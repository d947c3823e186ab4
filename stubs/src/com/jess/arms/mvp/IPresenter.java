// Stand-in for the app framework (com.jess.arms), which no registry serves: the presenter side of
// a screen's MVP contract.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called from the presenter's constructor.
     */
    void onStart();

    /**
     * Called from the view's onDestroy.
     */
    void onDestroy();
}
