/*
 * Collects a withdrawal request. The available amount comes from the "availableMoney" extra that
 * start() sets; it is shown in a label, and one tap copies it into the amount field. Two rows
 * switch which payment image shows the pitchon icon. The commit button checks that name, phone and
 * amount are filled before handing them to the presenter's withdraw(), and onWithdrawSucceed
 * closes the screen.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.presenter.WithdrawalPresenter;
import com.galririo.app.work.ui.home.view.WithdrawalView;

/**
 * description：提现
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalView, WithdrawalPresenter> implements WithdrawalView {

    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindView(R.id.ivWeChatPay)
    ImageView ivWeChatPay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etWithdrawMoney)
    EditText etWithdrawMoney;
    @BindView(R.id.tvAvailableMoney)
    TextView tvAvailableMoney;

    /**
     * Kept as the string from the extra, not parsed, and replaced by "0" when missing or empty, so
     * neither the label nor the copy button gets null.
     */
    private String availableMoney;

    public static void start(Context context, String availableMoney) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("availableMoney", availableMoney);
        context.startActivity(intent);
    }

    /**
     * Starts true and is changed only through setupPaymentDisplay.
     */
    private boolean isAliPay = true;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {

        availableMoney = getIntent().getStringExtra("availableMoney");

        if (TextUtils.isEmpty(availableMoney)) {
            availableMoney = "0";
        }

        tvAvailableMoney.setText(String.format("可提现金额￥%s", availableMoney));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvWithdrawAllMoney)
    void tvWithdrawAllMoney() {
        // Copies the string as it is, for example "0" when nothing was passed in.
        etWithdrawMoney.setText(availableMoney);
    }

    @OnClick(R.id.llAliPay)
    void llAliPay() {
        setupPaymentDisplay(true);
    }

    @OnClick(R.id.llWeChatPay)
    void llWeChatPay() {
        setupPaymentDisplay(false);
    }

    @OnClick(R.id.tvCommit)
    void tvCommit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String money = etWithdrawMoney.getText().toString().trim();

        // The checks run in the order name, phone, amount, each on the trimmed text; the first
        // empty one shows a warning and stops, so a tap gives at most one warning.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.warn("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastHelper.warn("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(money)) {
            ToastHelper.warn("请输入提现金额");
            return;
        }

        mPresenter.withdraw(name, phone, money);
    }


    /**
     * The chosen row's image becomes pitchon and the other's becomes channel_wechat; for example,
     * false puts pitchon on ivWeChatPay and channel_wechat on ivAliPay.
     */
    private void setupPaymentDisplay(boolean isAliPay) {
        this.isAliPay = isAliPay;
        ivAliPay.setImageResource(isAliPay ? R.mipmap.pitchon : R.mipmap.channel_wechat);
        ivWeChatPay.setImageResource(isAliPay ? R.mipmap.channel_wechat : R.mipmap.pitchon);
    }


    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void onWithdrawSucceed() {
        finish();
    }
}
