/*
 * Screen for changing the password: three fields are read, trimmed and checked locally, and only
 * the current and new passwords go to the presenter, whose reply is shown as a toast. Setup
 * follows the same order as BindEmailActivity: data binding in onCreate, component injection, then
 * field caching and listener wiring in initView.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityChangePasswordBinding;
import com.valsavio.vpn.di.component.DaggerChangePasswordComponent;
import com.valsavio.vpn.di.module.ChangePasswordModule;
import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
import com.valsavio.vpn.mvp.presenter.ChangePasswordPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter>
        implements ChangePasswordContract.View, View.OnClickListener {
    private ActivityChangePasswordBinding binding;
    /**
     * Shortcuts to the binding's three inputs, assigned in initView; changePassword reads them, so
     * it depends on initView having run.
     */
    private EditText etCurrentPassword, etNewPassword, etNewPasswordConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the binding exists when the base onCreate proceeds and
        // initView copies its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter.
        DaggerChangePasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .changePasswordModule(new ChangePasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        etCurrentPassword=binding.etCurrentPassword;
        etNewPassword=binding.etPassword;
        etNewPasswordConfirm=binding.etPasswordConfirm;
        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);
        binding.btnChange.setOnClickListener(this);
        // Returns 0 because the layout is already set through data binding.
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

    /**
     * Shows the message only; the fields keep their contents and the screen stays open.
     */
    @Override
    public void changePasswordResult(String msg) {
        showMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; other views are ignored.
        int id = v.getId();
        if (id == binding.bar.ivBack.getId()) {
            finish();
        } else if (id == binding.btnChange.getId()) {
            changePassword();
        }
    }

    /**
     * Validation stops at the first failing rule and focuses that field. Both passwords need at
     * least six characters after trimming: " abcdef " trims to "abcdef" (6) and passes, while
     * "abc12" (5) fails with the same hint used for both fields.
     */
    private void changePassword() {
        String currentPwd = etCurrentPassword.getText().toString().trim();
        String newPwd = etNewPassword.getText().toString().trim();
        String newPwdConfirm = etNewPasswordConfirm.getText().toString().trim();

        if (TextUtils.isEmpty(currentPwd) || currentPwd.length()<6) {
            showMessage(getString(R.string.register_input_password_hint));
            etCurrentPassword.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newPwd) || newPwd.length()<6) {
            showMessage(getString(R.string.register_input_password_hint));
            etNewPassword.requestFocus();
            return;
        }

        // Compared after trimming, so "abcdef" and "abcdef " match; an empty confirmation can
        // never equal a new password that passed the length check.
        if (!newPwd.equals(newPwdConfirm)) {
            showMessage(getString(R.string.different_two_passwords_tips));
            etNewPasswordConfirm.requestFocus();
            return;
        }
        // The confirmation is not sent; only the current and new passwords reach the presenter.
        mPresenter.changePassword(currentPwd,newPwd);
    }
}
