/*
 * Registration screen in the presenter pattern. On start it asks the presenter for the area list,
 * and the presenter reports back through the RegisterView callbacks. Three tap handlers read the
 * form. The area tap opens a picker, the code tap asks for an SMS code, and the register tap
 * checks the fields in turn before calling the presenter. The screen itself holds only the area
 * list and the chosen area.
 */
package com.galririo.app.work.ui.user.activivy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.RegisterAreaBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.ChooseAreaDialog;
import com.galririo.app.common.widgets.CountdownTextView;
import com.galririo.app.work.ui.user.presenter.RegisterPresenter;
import com.galririo.app.work.ui.user.view.RegisterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers an account: area, phone, SMS code, password and an optional inviter. The register
 * reply does not log the user in, so on success the screen closes back to the login form.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.tvCountdown)
    CountdownTextView tvCountdown;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etInviter)
    EditText etInviter;
    /**
     * Starts empty and is replaced by onGetRegisterAreas. While it stays empty, the area tap asks
     * for the list again instead of opening the picker.
     */
    private List<RegisterAreaBean> areas = new ArrayList<>();
    /**
     * Null until the user confirms an area in the picker, and registration is refused while it is
     * null.
     */
    private RegisterAreaBean selectedArea;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The area list is requested at start so it is usually ready by the time the area row is
        // tapped.
        mPresenter.getRegisterArea();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick(R.id.tvArea)
    void tvArea() {
        if (areas.isEmpty()) {
            // the list may not have arrived yet: ask again
            ToastHelper.warn("正在获取地区列表");
            mPresenter.getRegisterArea();
            return;
        }
        // The picker shows area names through the method reference and reports back the chosen
        // index.
        new ChooseAreaDialog.Builder(this)
                .setData(areas, RegisterAreaBean::getName)
                .setListener(new ChooseAreaDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog, int position) {
                        dialog.dismiss();
                        // The index refers to the same list the picker was given, since areas is
                        // read again when the dialog confirms.
                        selectedArea = areas.get(position);
                        tvArea.setText(selectedArea.getName());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.tvCountdown)
    void tvCountdown() {
        // Input is trimmed first, so a phone made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        }
        // The countdown is not started here; it starts only in onRequestSendCaptchaSucceed, once
        // the code request has succeeded.
        mPresenter.requestSendCaptcha(phone);
    }

    @OnClick(R.id.tvRegister)
    void tvRegister() {
        String phone = etPhone.getText().toString().trim();
        String code = etCaptcha.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in form order and each returns early, so only the first missing field is
        // warned about: with no area and no phone, only the area warning shows.
        if (selectedArea == null) {
            ToastHelper.warn("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.warn("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.warn("请输入密码");
            return;
        }
        // The inviter is optional and is passed trimmed even when empty; the area is sent by id,
        // not by name.
        mPresenter.register(phone, code, password, selectedArea.getId(), etInviter.getText().toString().trim());
    }

    @Override
    public void onGetRegisterAreas(List<RegisterAreaBean> areas) {
        // A null list becomes an empty one, so the isEmpty check in tvArea works and asks again.
        this.areas = areas == null ? new ArrayList<>() : areas;
    }

    @Override
    public void onRequestSendCaptchaSucceed() {
        // Starts a 60-second countdown on the send-code button.
        tvCountdown.startCountdown(60);
    }

    /**
     * Registered: back to the login form to log in with the new account.
     */
    @Override
    public void onLoginSucceed() {
        finish();
    }
}
