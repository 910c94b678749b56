/*
 * Lets the user change their password. tvSave reads three fields and checks them in order, and
 * only then hands the old and new password to the presenter. The screen closes once the presenter
 * reports success through onUpdatePasswordSucceed.
 */
package com.galririo.app.work.ui.home.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.presenter.ChangePasswordPresenter;
import com.galririo.app.work.ui.home.view.ChangePasswordView;

public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etNewPasswordAgain)
    EditText etNewPasswordAgain;

    /**
     * Filled only in tvSave, from the trimmed field text.
     */
    private String password;
    private String newPassword;
    private String newPasswordAgain;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @OnClick(R.id.tvSave)
    void tvSave() {
        // Because of trimming, input made only of spaces counts as empty.
        password = etPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        newPasswordAgain = etNewPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastHelper.warn("请输入旧密码");
            return;
        }
        // The confirmation field gets no separate emptiness check: with a non-empty new password,
        // an empty confirmation fails the equality test below.
        if (TextUtils.isEmpty(newPassword)) {
            ToastHelper.warn("请输入新密码");
            return;
        }
        // Compares trimmed values, so "abc" and "abc " match.
        if (!newPassword.equals(newPasswordAgain)) {
            ToastHelper.warn("两次输入的密码不一致");
            return;
        }
        mPresenter.updatePassword(password, newPassword);
    }

    @Override
    public void onUpdatePasswordSucceed() {
        finish();
    }
}
