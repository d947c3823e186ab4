/*
 * Screen for binding an email: it trims and checks the input locally and passes only a well-formed
 * address to the presenter, whose reply is shown as a toast. The layout comes from data binding in
 * onCreate. setupActivityComponent injects the presenter through a component, and initView wires
 * the back button and the submit button to one click handler.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityBindEmailBinding;
import com.valsavio.vpn.di.component.DaggerBindEmailComponent;
import com.valsavio.vpn.di.module.BindEmailModule;
import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.valsavio.vpn.mvp.presenter.BindEmailPresenter;
import com.valsavio.vpn.util.UtilRegex;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class BindEmailActivity extends BaseActivity<BindEmailPresenter>
        implements BindEmailContract.View, View.OnClickListener {
    private ActivityBindEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate so it already exists when the base onCreate
        // proceeds; initView and onClick both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter into this activity.
        DaggerBindEmailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bindEmailModule(new BindEmailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns 0 because the layout was already set through data binding in onCreate; only the back
     * icon and the listeners are set up here.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);
        binding.btnBindEmail.setOnClickListener(this);

        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view does nothing.
        int id = v.getId();
        if (id == binding.bar.ivBack.getId()) {
            finish();
        } else if (id == binding.btnBindEmail.getId()) {
            bindEmail();
        }
    }

    /**
     * Checks run in order and stop at the first failure, focusing the field; for example, input of
     * only spaces trims to an empty string and shows the input hint without reaching the
     * presenter.
     */
    private void bindEmail() {
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showMessage(getString(R.string.input_email_hint));
            binding.etEmail.requestFocus();
            return;
        }

        // The format check is delegated to UtilRegex, and its failure shows a different message
        // from the empty case.
        if (!UtilRegex.isEmail(email)) {
            showMessage(getString(R.string.input_email_error_tips));
            binding.etEmail.requestFocus();
            return;
        }

        mPresenter.bindEmail(email);
    }

    /**
     * Shows the presenter's message as given; the activity stays open whatever the outcome.
     */
    @Override
    public void bindEmailResult(String msg) {
        showMessage(msg);
    }
}
