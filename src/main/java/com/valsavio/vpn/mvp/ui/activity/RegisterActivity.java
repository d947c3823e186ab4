/*
 * Registration screen that checks a password and an email address and, when both pass, sends the
 * email and an MD5 digest of the password to the injected RegisterPresenter. onCreate sets the
 * layout through data binding, initView caches the input fields and routes the back and register
 * clicks to onClick. The presenter answers through registerSuccess, which closes the screen, or
 * registerFailure, which shows its message through ArmsUtils.makeText.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityRegisterBinding;
import com.valsavio.vpn.di.component.DaggerRegisterComponent;
import com.valsavio.vpn.di.module.RegisterModule;
import com.valsavio.vpn.mvp.contract.RegisterContract;
import com.valsavio.vpn.mvp.model.entity.User;
import com.valsavio.vpn.mvp.presenter.RegisterPresenter;
import com.valsavio.vpn.util.UtilRegex;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    private ActivityRegisterBinding binding;
    private EditText etId,etPassword,etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before super.onCreate so that it is already set if the base class
        // calls initView from there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app component and a RegisterModule holding this view,
        // then injects mPresenter.
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // etId is bound to the view named etNumberId in the layout.
        etEmail = binding.etEmail;
        etPassword = binding.etPassword;
        etId = binding.etNumberId;

        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * A null message throws from checkNotNull instead of being shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void registerSuccess(User user) {
        killMyself();
    }

    @Override
    public void registerFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the register button are handled; other ids fall through
        // silently.
        int id = v.getId();
        if(id==binding.bar.ivBack.getId()){
            finish();
        }else if(id==binding.btnRegister.getId()){
            register();
        }
    }

    /**
     * Checks run in a fixed order, password first and then the email, and the first failure shows
     * its hint, focuses its field and stops. A password of "  secret1 " trims to "secret1", 7
     * characters, and passes; "abc" fails the 6-character minimum. An empty email gets the input
     * hint, while a non-empty one that UtilRegex.isEmail rejects gets the format error.
     */
    private void register(){
        String password = etPassword.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        if(TextUtils.isEmpty(password) || password.length() < 6){
            showMessage(getString(R.string.register_input_password_hint));
            etPassword.requestFocus();
            return;
        }

        if(TextUtils.isEmpty(email)){
            showMessage(getString(R.string.input_email_hint));
            etEmail.requestFocus();
            return;
        }

        if(!UtilRegex.isEmail(email)){
            showMessage(getString(R.string.input_email_error_tips));
            etEmail.requestFocus();
            return;
        }

        // The password is sent as the digest from ArmsUtils.encodeToMD5, not as typed; the email
        // is sent trimmed.
        mPresenter.register(email,ArmsUtils.encodeToMD5(password));
    }
}
