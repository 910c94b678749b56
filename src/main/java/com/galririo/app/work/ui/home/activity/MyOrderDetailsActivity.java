/*
 * Shows one order's details. start() passes the order id as the "order_id" extra, and initView
 * reads it back. initData asks the presenter for the details, and the presenter's callback
 * onGetOrderDetails fills the six bound text views. The id is read in initView, so initView must
 * run before initData for the request to carry it. A screen opened without the extra sends a null
 * id, because getStringExtra returns null for a missing key.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.OrderDetailsBean;
import com.galririo.app.work.ui.home.presenter.MyOrderDetailsPresenter;
import com.galririo.app.work.ui.home.view.MyOrderDetailsView;

/**
 * 订单详情
 */
public class MyOrderDetailsActivity extends BaseMvpActivity<MyOrderDetailsView, MyOrderDetailsPresenter> implements MyOrderDetailsView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPaymentPrice)
    TextView tvPaymentPrice;
    @BindView(R.id.tvPaymentTime)
    TextView tvPaymentTime;

    private String orderId;

    /**
     * The "order_id" key must match the one initView reads, or the screen gets a null id.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MyOrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initData() {
        mPresenter.getOrderDetails(orderId);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected MyOrderDetailsPresenter createPresenter() {
        return new MyOrderDetailsPresenter();
    }

    @Override
    public void onGetOrderDetails(OrderDetailsBean bean) {
        tvTitle.setText(bean.getCname());
        tvExpirationDate.setText(String.format("有效期: %s", bean.getYouxiao()));
        tvOriginalPrice.setText(String.format("原价: %s", bean.getCost()));
        tvDiscountPrice.setText(String.format("-￥%s", bean.getYouhui()));
        tvPaymentPrice.setText(String.format("￥%s", bean.getPrice()));
        tvPaymentTime.setText(String.format("支付时间: %s", bean.getPay_time()));
    }
}
