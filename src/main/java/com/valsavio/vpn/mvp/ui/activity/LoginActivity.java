/*
 * Login screen that validates the typed account and password and hands them to the injected
 * LoginPresenter, which answers through loginSuccess or loginFailure. onCreate sets the layout
 * through data binding, initView caches the two input fields and sends the back, login,
 * forgot-password and register clicks to onClick. From there the screen either closes, validates
 * and logs in, or opens the change-password or register screen with its own request code. A
 * successful login finishes the activity, and a failure shows the presenter's message through
 * ArmsUtils.makeText.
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
import com.valsavio.vpn.databinding.ActivityLoginBinding;
import com.valsavio.vpn.di.component.DaggerLoginComponent;
import com.valsavio.vpn.di.module.LoginModule;
import com.valsavio.vpn.mvp.contract.LoginContract;
import com.valsavio.vpn.mvp.model.entity.User;
import com.valsavio.vpn.mvp.presenter.LoginPresenter;
import com.valsavio.vpn.util.Utils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    private ActivityLoginBinding binding;
    private EditText etId,etPassword;

    /**
     * Request codes for the register and change-password launches; they differ so that a result
     * can be told apart by its code.
     */
    private final int REQUEST_CODE_REGISTER = 100;
    private final int REQUEST_CODE_FORGOT_PASSWORD = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so it already exists if the base class
        // builds the views from there; initView reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger graph from the app component and a LoginModule holding this
        // view, then injects the presenter into mPresenter.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns 0 because no layout id is needed: the content view was already set through data
     * binding in onCreate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        etId = binding.etId;
        etPassword = binding.etPassword;

        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);

        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching makeText.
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
    public void loginSuccess(User user) {
        // Any login the presenter reports as successful simply closes this screen.
        killMyself();
    }

    @Override
    public void loginFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view's id against the bound views; a click from any other view does
        // nothing.
        int id = view.getId();
        if(id == binding.bar.ivBack.getId()){
            finish();
        }else if(id == binding.btnLogin.getId()){
            login();
        }else if(id == binding.tvForgetPassword.getId()){
            startActivityForResult(ChangePasswordActivity.class,REQUEST_CODE_FORGOT_PASSWORD);
        }else if(id == binding.tvRegister.getId()){
            startActivityForResult(RegisterActivity.class,REQUEST_CODE_REGISTER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds an explicit Intent for the given activity class and starts it through Utils with the
     * request code.
     */
    private void startActivityForResult(Class clazz,int requestCode){
        Utils.startActivityForResult(this,new Intent(this,clazz),requestCode);
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty. The account must be
     * non-empty and the password at least 6 characters after trimming, e.g. " 12345 " becomes 5
     * characters and is rejected. The first failing check shows its hint, focuses that field and
     * returns without calling the presenter.
     */
    private void login(){
        String id = etId.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if(TextUtils.isEmpty(id)){
            showMessage(getString(R.string.login_input_account_hint));
            etId.requestFocus();
            return;
        }

        if(TextUtils.isEmpty(password) || password.length() < 6){
            showMessage(getString(R.string.register_input_password_hint));
            etPassword.requestFocus();
            return;
        }

        // The account and password go to the presenter as typed after trimming; unlike
        // registration, the password is not hashed here.
        mPresenter.login(id,password);
    }
}
