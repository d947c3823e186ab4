package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_native_ad.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class FragmentNativeAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdPlaceholder;

    protected FragmentNativeAdBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout flAdPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdPlaceholder = flAdPlaceholder;
    }
}
