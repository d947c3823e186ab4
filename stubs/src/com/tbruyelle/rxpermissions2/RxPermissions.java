// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves:
// only the constructor is used; the app asks for no permission through it.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }
}
