/*
 * Drives the forgotten-password flow in three steps, each waiting for a presenter callback: send
 * an SMS code, set the new password, then log in with it. Taps on the countdown and update buttons
 * check the inputs and hand them to RetrievePasswordPresenter, and the RetrievePasswordView
 * methods below receive the results. A successful reset triggers login with the phone and password
 * fields, and a successful login opens MainActivity and closes this screen.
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
import com.galririo.app.common.widgets.CountdownTextView;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.user.presenter.RetrievePasswordPresenter;
import com.galririo.app.work.ui.user.view.RetrievePasswordView;

/**
 * Resets a forgotten password with an SMS code, then logs in with the new password and opens
 * MainActivity.
 */
public class RetrievePasswordActivity extends BaseMvpActivity<RetrievePasswordView, RetrievePasswordPresenter> implements RetrievePasswordView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordAgain)
    EditText etPasswordAgain;
    @BindView(R.id.tvCountdown)
    CountdownTextView tvCountdown;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RetrievePasswordActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected RetrievePasswordPresenter createPresenter() {
        return new RetrievePasswordPresenter();
    }

    @OnClick(R.id.tvCountdown)
    void tvCountdown() {
        // Only the phone is checked here; an empty phone shows a hint and sends nothing.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        }
        // No countdown starts here; it waits for onRequestSendCaptchaSucceed, so none runs unless
        // the send request reports success.
        mPresenter.requestSendCaptcha(phone);
    }

    @OnClick(R.id.tvUpdatePassword)
    void tvUpdatePassword() {
        String phone = etPhone.getText().toString().trim();
        String code = etCaptcha.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with its own hint: empty
        // phone, empty code, empty password, then a mismatch.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.warn("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.warn("请输入新密码");
            return;
        }
        // Both entries are trimmed first, so "abc " and "abc" count as equal; an empty repeat
        // fails only through this check.
        if (!password.equals(passwordAgain)) {
            ToastHelper.warn("两次输入的密码不一致");
            return;
        }
        mPresenter.retrievePassword(phone, code, password);
    }

    @Override
    public void onRequestSendCaptchaSucceed() {
        tvCountdown.startCountdown(60);
    }

    /**
     * The password is changed: log in with it at once.
     */
    @Override
    public void onRetrievePasswordSucceed() {
        // Reads the phone and password fields again at this point; the values sent to
        // retrievePassword are not kept.
        mPresenter.login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
    }

    @Override
    public void onLoginSucceed() {
        // Finishing removes this screen from the back stack once the user is logged in.
        MainActivity.start(this);
        finish();
    }
}
