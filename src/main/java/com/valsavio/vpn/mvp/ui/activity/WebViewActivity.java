package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityWebviewBinding;
import com.valsavio.vpn.mvp.contract.WebViewContract;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

/**
 * Shows a web page with a title bar. There is no presenter: the page is loaded straight into the
 * WebView.
 */
public class WebViewActivity extends BaseActivity<IPresenter>
        implements WebViewContract.View, View.OnClickListener {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private ActivityWebviewBinding binding;

    /**
     * extras, when not null, are added to the intent as well.
     */
    public static void launch(Activity activity, String title, String url, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads binding, so it is created before super.onCreate runs the base setup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Nothing to inject: this screen has no presenter.
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        binding.bar.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);
        // Links open inside this WebView instead of an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.bar.ivBack.getId()) {
            finish();
        }
    }
}
