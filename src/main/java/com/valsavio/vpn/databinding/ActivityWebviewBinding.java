package com.valsavio.vpn.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_webview.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final WebView webView;

    protected ActivityWebviewBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.webView = webView;
    }
}
