/*
 * Shows the order for one course, lets the user choose WeChat or Alipay and a coupon, and starts
 * the payment. On load, payCoupon fetches coupons without a dialog. onGetCouponList applies the
 * first coupon, if there is one, and then requests the price details. Those details fill the
 * labels and set orderInfoBean, which both buttons require. Paying sends the coupon id, price and
 * pay type string to the presenter, whose callbacks either run Alipay on a worker thread and
 * return through mHandler, launch WeChat Pay and wait for WeChatPaySuccessEvent, or report that
 * nothing is due. Every success path ends in gotoSuccessPage.
 */
package com.galririo.app.work.ui.goods.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galririo.app.R;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.model.beans.OrderInfoBean;
import com.galririo.app.common.model.beans.PaymentParams;
import com.galririo.app.common.model.beans.WeChatPayParamBean;
import com.galririo.app.common.utils.LogUtil;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CouponDialog;
import com.galririo.app.work.events.CoursePaySuccessEvent;
import com.galririo.app.work.events.OnBoughtNewCourseEvent;
import com.galririo.app.work.events.WeChatPaySuccessEvent;
import com.galririo.app.work.ui.goods.presenter.ConfirmOrderPresenter;
import com.galririo.app.work.ui.goods.view.ConfirmOrderView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderView, ConfirmOrderPresenter> implements ConfirmOrderView {
    /**
     * Value of Message.what that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
  @BindView(R.id.pay_title)
    TextView tvPayTitle;
  @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
  @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
  @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
  @BindView(R.id.tvPrice)
    TextView tvPrice;
  @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
  @BindView(R.id.tvDisplayPayPrice)
    TextView tvDisplayPayPrice;
  @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
  @BindView(R.id.tvCouponMoney)
  TextView tvCouponMoney;

    /**
     * Index of the selected row: 0 is WeChat and 1 is Alipay. The row order fixes this mapping for
     * the logo, the title and the pay type string.
     */
    private int mPayType;
    private String courseId;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so WeChatPaySuccessEvent reaches this
        // page only while it exists.
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra("courseId");

        mRvPayType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The rows are WeChat then Alipay, and position 0 is read as WeChat both here and wherever
        // mPayType is used.
        SelectionAdapter<String> adapter = new SelectionAdapter<String>(this, R.layout.item_pay_type, Arrays.asList("微信", "支付宝"), 100) {
            @Override
            protected void onBindData(ViewHolder holder, int position, String item, boolean selected, boolean enabled) {

                holder.image(R.id.ivPayTypeLogo, position == 0 ? R.mipmap.wechatpay : R.mipmap.alipaypay);
                holder.text(R.id.tvPayTypeTitle, item);
                holder.setVisibility(R.id.ivPayMark, selected ? View.VISIBLE : View.INVISIBLE);
            }
        }.setOnSelectionChangedListener(new SelectionAdapter.OnSelectionChangedListener<String>() {
            @Override
            public void onSingleSelectionChanged(String item, int position, boolean checked) {
                mPayType = position;
                tvPayTitle.setText(String.format("已选择：%s", mPayType == 0 ? "微信" : "支付宝"));
            }
        });
        mRvPayType.setAdapter(adapter);
        // mPayType already starts at 0, which matches this default row.
        adapter.setSingleSelection(0);
    }

    @Override
    protected void initData() {
      // Passing false makes onGetCouponList apply the first coupon silently and then load the
      // price details.
      mPresenter.payCoupon(courseId, false);
    }

  @OnClick(R.id.llUserCoupon)
  void llUserCoupon() {
  // orderInfoBean stays null until the first onGetPayDetails, so a tap before the prices load does
  // nothing.
  if (orderInfoBean == null) {
      return;
  }
  mPresenter.payCoupon(courseId, true);
  }

  private OrderInfoBean orderInfoBean;

    /**
     * The no-argument Handler is bound to the thread that creates the activity, the main thread,
     * so the UI calls below run there even though the payment result comes from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success; every other value shows the
                    // failure toast and leaves the page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.success("支付成功");
                        gotoSuccessPage();
                    } else {
                        ToastHelper.error("支付失败");
                    }
                    break;
            }
        }
    };


  @OnClick(R.id.order_pay)
  void orderPay() {
  if (orderInfoBean == null) {
      return;
  }
  // The price comes from the last details load, so it already reflects currentCouponId. A mPayType
  // of 0 sends "wechat" and any other value sends "alipay".
  mPresenter.coursePayment(courseId, courseId, currentCouponId, orderInfoBean.getPrice(), mPayType == 0 ? "wechat" : "alipay");
  }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    /**
     * Stays null until a coupon is applied, and is sent with both the details request and the
     * payment.
     */
    private String currentCouponId; //使用的优惠券id

    private void getOrderInfo() {
      // Runs again after every coupon change so the labels and orderInfoBean match
      // currentCouponId.
      mPresenter.getPayDetails(courseId, currentCouponId);
    }

  @Override
  public void onGetPayDetails(OrderInfoBean orderInfoBean) {
    // Storing the bean is what unlocks the coupon and pay buttons.
    this.orderInfoBean = orderInfoBean;
    //更新UI
    tvCourseTitle.setText(orderInfoBean.getTitle());
    tvExpirationDate.setText(String.format("购买后%s内有效", orderInfoBean.getPeriod()));
    // Amounts are shown as the server returns them, with a ￥ prefix and a minus sign for the
    // discount. The three price labels below all show the same price.
    String discount = "-￥" + orderInfoBean.getDiscounts();
    String originalPrice = "￥" + orderInfoBean.getCost();
    String displayPrice = "￥" + orderInfoBean.getPrice();
    tvDiscountPrice.setText(discount);
    tvOriginalPrice.setText(originalPrice);
    tvPrice.setText(displayPrice);
    tvDisplayPayPrice.setText(displayPrice);
    tvPayPrice.setText(displayPrice);
  }

    @Override
    public void onCoursePaymentSucceed(PaymentParams paymentParams) {
        // Only the Alipay path arrives here, so it goes straight to useAliPay.
        useAliPay(paymentParams);
    }

    @Override
    public void onGetWeChatPayParamSucceed(WeChatPayParamBean bean) {
        // The loading indicator is hidden before WeChat opens; this page finishes only when a
        // WeChatPaySuccessEvent arrives later.
        hideLoading();
        useWeChatPay(bean);
    }

    private void useAliPay(final PaymentParams paymentParams) {
        // The loading indicator stays on until mHandler receives the result.
        showLoading();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on its own thread. Its
                // result map goes back to the main thread through mHandler.
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(paymentParams.getOrderInfo(), true);
                LogUtil.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


  private void useWeChatPay(WeChatPayParamBean weChatPayParamBean) {
        // Every PayReq field is copied from the server's app_response. sendReq returns no payment
        // result here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatPayParamBean.getApp_response().getAppid());
        PayReq request = new PayReq();
        request.appId = weChatPayParamBean.getApp_response().getAppid();
        request.partnerId = weChatPayParamBean.getApp_response().getPartnerid();
        request.prepayId = weChatPayParamBean.getApp_response().getPrepayid();
        request.packageValue = weChatPayParamBean.getApp_response().getPackagestr();
        request.nonceStr = weChatPayParamBean.getApp_response().getNoncestr();
        request.timeStamp = weChatPayParamBean.getApp_response().getTimestamp();
        request.sign = weChatPayParamBean.getApp_response().getSign();
        api.sendReq(request);
    }


  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

    /**
     * ThreadMode.MAIN runs hideLoading and finish on the main thread, whatever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //微信支付成功事件订阅
    public void onMessageEvent(WeChatPaySuccessEvent event) {
        hideLoading();
        gotoSuccessPage();
    }

    @Override
    public void onDoNotNeedPayment() {
        ToastHelper.success("支付成功");
        gotoSuccessPage();
    }

  @Override
  public void onGetCouponList(List<CouponBean> couponList, boolean needShowDialog) {
  // On the first load, the first coupon in the list is applied automatically. Prices load even
  // when the list is empty, in which case currentCouponId keeps its earlier value.
  if (!needShowDialog) {
    if (!couponList.isEmpty()) {
      CouponBean couponBean = couponList.get(0);
      currentCouponId = couponBean.id;
      tvCouponMoney.setText(String.format("￥%s", couponBean.coupon_price));
    }
    getOrderInfo();
  } else {
    // From the coupon button, an empty list only shows a toast and leaves the coupon and prices
    // unchanged.
    if (couponList.isEmpty()) {
      ToastHelper.normal("未找到可用的优惠券");
    } else {
      new CouponDialog.Builder(this)
      .setCoupons(couponList)
      .setListener(new CouponDialog.OnButtonClickListener() {
        @Override
        public void onConfirm(Dialog dialog, CouponBean item) {
          dialog.dismiss();
          // The chosen coupon replaces the current one, and the prices are loaded again for it.
          currentCouponId = item.id;
          tvCouponMoney.setText(String.format("￥%s", item.coupon_price));
          getOrderInfo();
        }
      }).build().show();
    }
  }
  }

  private void gotoSuccessPage() {
        // Both events go to their subscribers before the success page opens for the same course.
        // Finishing keeps this paid order out of the back stack.
        EventBus.getDefault().post(new OnBoughtNewCourseEvent());
        EventBus.getDefault().post(new CoursePaySuccessEvent());
        OrderSuccessfulActivity.start(this, courseId);
        finish();
    }
}
