/*
 * Collects a phone number and password and hands them to LoginPresenter. The presenter reports
 * success through onLoginSucceed, which opens the main screen. Buttons also lead to password
 * recovery and registration.
 */
package com.galririo.app.work.ui.user.activivy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.user.presenter.LoginPresenter;
import com.galririo.app.work.ui.user.view.LoginView;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick(R.id.tvLogin)
    void tvLogin() {
        // Both inputs are trimmed, so entries made only of spaces count as empty and are rejected
        // below.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.warn("请输入密码");
            return;
        }
        // Reached only when both fields are non-empty; the result comes back asynchronously
        // through the LoginView callbacks.
        mPresenter.login(phone, password);
    }

    @OnClick(R.id.tvForgetPwd)
    void tvForgetPwd() {
        RetrievePasswordActivity.start(this);
    }

    @OnClick(R.id.tvRegister)
    void tvRegister() {
        RegisterActivity.start(this);
    }

    /**
     * Opens MainActivity but leaves this activity on the back stack.
     */
    @Override
    public void onLoginSucceed() {
        MainActivity.start(this);
    }
}
