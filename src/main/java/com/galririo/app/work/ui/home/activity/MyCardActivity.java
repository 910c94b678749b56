/*
 * Lists the user's coupons in a vertical RecyclerView, using an inline FastAdapter over
 * couponBeans. onHolderCreated attaches the use-coupon click once per holder. onBindHolderData
 * fills the text, then styles the item by its state. A used coupon is checked first, then an
 * invalid one; anything else counts as usable. Tapping use posts a tab-0 HomeTabIndexEvent and
 * then starts MainActivity. The explanation icon opens a web page. Coupon data is requested in
 * initData and lands in onGetCouponList, which replaces the list.
 */
package com.galririo.app.work.ui.home.activity;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.widgets.MyWebViewActivity;
import com.galririo.app.work.events.HomeTabIndexEvent;
import com.galririo.app.work.ui.home.presenter.MyCardPresenter;
import com.galririo.app.work.ui.home.view.MyCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的卡卷
 */

public class MyCardActivity extends BaseMvpActivity<MyCardView, MyCardPresenter> implements MyCardView {

    @BindView(R.id.rv_card)
    RecyclerView mRvCard;

    /**
     * The adapter reads this same list instance, so it is changed in place.
     */
    private List<CouponBean> couponBeans;
    private FastAdapter<CouponBean> adapter;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        mRvCard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        couponBeans = new ArrayList<>();
        adapter = new FastAdapter<CouponBean>(this, couponBeans, R.layout.item_my_card) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                // The click is set once when the holder is created, not on every bind. It does not
                // depend on position, so recycled holders keep the right behaviour.
                holder.findViewById(R.id.tvUseCoupon).setOnClickListener(view -> {
                    // The event is posted first so that a MainActivity already registered with
                    // EventBus switches to tab 0. Only then is MainActivity started.
                    EventBus.getDefault().post(new HomeTabIndexEvent(0));
                    MainActivity.start(MyCardActivity.this);
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, CouponBean couponBean) {
                // The price goes through Html.fromHtml. For example, coupon_price "20" shows a
                // small ￥ followed by a bold 20.
                holder.text(R.id.tvCouponMoney, Html.fromHtml(String.format("<small><small>￥</small></small><b>%s</b>", couponBean.coupon_price)));
                // Example: a use_min_price of 100 renders as 满100可用.
                holder.text(R.id.tvConditionMoney, String.format("满%s可用", couponBean.use_min_price));
                holder.text(R.id.tv_card_content, couponBean.coupon_title);
                holder.text(R.id.tv_time, couponBean.time);
                holder.findViewById(R.id.tvCouponMoney).setSelected(true);
                // Used is tested before invalid, so a coupon that is both shows the used badge.
                // Every branch sets the background, button, badge and visibility, so a recycled
                // holder keeps none of the previous item's look.
                if (couponBean.isUsed()) {
                    holder.image(R.id.iv_card_bg, R.mipmap.couponbg_gray);
                    holder.background(R.id.tv_card_activity, R.drawable.shape_app_button_gray);
                    holder.image(R.id.ivState, R.mipmap.hasbeenused_kq);
                    holder.setVisibility(R.id.tvUseCoupon, View.GONE);
                } else if (couponBean.isInvalid()) {
                    holder.image(R.id.iv_card_bg, R.mipmap.couponbg_gray);
                    holder.background(R.id.tv_card_activity, R.drawable.shape_app_button_gray);
                    holder.image(R.id.ivState, R.mipmap.hasthefailure_kq);
                    // Only the usable branch shows tvUseCoupon, so the MainActivity jump is
                    // reachable only for usable coupons.
                    holder.setVisibility(R.id.tvUseCoupon, View.GONE);
                } else {
                    holder.image(R.id.iv_card_bg, R.mipmap.couponbg_blue);
                    holder.background(R.id.tv_card_activity, R.drawable.shape_app_button_blue);
                    holder.image(R.id.ivState, R.mipmap.tobeused_kq);
                    holder.setVisibility(R.id.tvUseCoupon, View.VISIBLE);
                }
            }
        };
        mRvCard.setAdapter(adapter);
    }

    private void getData() {
        // Loading sends 1 and 100 to the presenter's coupon call.
        mPresenter.coupon(1, 100);
    }

    @OnClick(R.id.ivExplanation)
    void ivExplanation() {
        MyWebViewActivity.startMyWebViewActivity(this, null, "http://coupon-info.example/wap/index/adetails/id/10.html", false);
    }

    @Override
    protected MyCardPresenter createPresenter() {
        return new MyCardPresenter();
    }


    @Override
    public void onGetCouponList(List<CouponBean> couponBeanList) {
        // This replaces the whole list with the result and then redraws it.
        couponBeans.clear();
        couponBeans.addAll(couponBeanList);
        adapter.notifyDataSetChanged();
    }


}
