// Stand-in for the app framework (com.jess.arms), which no registry serves: the model side of a
// screen's MVP contract.
package com.jess.arms.mvp;

public interface IModel {

    /**
     * Called from the presenter's onDestroy.
     */
    void onDestroy();
}
