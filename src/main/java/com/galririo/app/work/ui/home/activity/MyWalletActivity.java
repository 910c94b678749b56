/*
 * Shows the wallet balance and leads on to the details and withdrawal screens. initData asks the
 * presenter for wallet info, and onGetWalletInfo keeps the bean and shows the balance. A tap on
 * withdraw passes the bean's getExtract value to WithdrawalActivity. walletBean stays null until
 * that callback arrives, so a withdraw tap before then only shows a warning.
 */
package com.galririo.app.work.ui.home.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.WalletBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.presenter.MyWalletPresenter;
import com.galririo.app.work.ui.home.view.MyWalletView;

public class MyWalletActivity extends BaseMvpActivity<MyWalletView, MyWalletPresenter> implements MyWalletView{
    @BindView(R.id.tvBalance)TextView tvBalance;

    /**
     * Set only by onGetWalletInfo; tvWithdraw reads it and refuses to go on while it is null.
     */
    private WalletBean walletBean;

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        mPresenter.getWalletInfo();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void onGetWalletInfo(WalletBean bean) {
        this.walletBean = bean;
        // A balance of "12.50" shows as "￥12.50".
        tvBalance.setText(String.format("￥%s", bean.getBalance()));
    }

    @OnClick(R.id.tv_with_details)
    void tvWithDetails() {
        startOtherActivity(this, WithdrawalDetailsActivity.class);
    }

    @OnClick(R.id.tv_withdraw)
    void  tvWithdraw(){
        // Stops the withdraw flow until the wallet info has arrived, for example when a tap comes
        // before the response or after a failed request.
        if(this.walletBean == null) {
            ToastHelper.warn("获取余额信息失败，请返回重试");
            return;
        }
        WithdrawalActivity.start(this, this.walletBean.getExtract());
    }

}
