/*
 * Callbacks a presenter uses to give the order-confirmation screen its coupon list with a boolean
 * flag, WeChat pay parameters, course payment parameters and order details, or to tell it that no
 * payment is needed.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.model.beans.OrderInfoBean;
import com.galririo.app.common.model.beans.PaymentParams;
import com.galririo.app.common.model.beans.WeChatPayParamBean;

import java.util.List;

/**
 * 确认订单
 */
public interface ConfirmOrderView extends BaseView {

  public void onGetCouponList(List<CouponBean> couponList, boolean more);

  //微信支付参数
  public void onGetWeChatPayParamSucceed(WeChatPayParamBean weChatPayParamBean);

  public void onCoursePaymentSucceed(PaymentParams paymentParams);

  public void onGetPayDetails(OrderInfoBean orderInfoBean);

  public void onDoNotNeedPayment();
}
