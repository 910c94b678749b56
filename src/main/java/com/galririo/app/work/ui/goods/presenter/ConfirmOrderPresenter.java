/*
 * Sends the order-confirmation requests: order pay details, a course payment and the coupon list.
 * Each method builds its request, either from query arguments or from a map turned into a request
 * body with the current user id. It registers the request with addTask and, in the consumer,
 * parses the StringRespond envelope and converts the data with Gson for the ConfirmOrderView. A
 * failure shows the server message as a warning toast in the first two methods. A failed coupon
 * request is silently ignored.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.model.beans.OrderInfoBean;
import com.galririo.app.common.model.beans.PaymentParams;
import com.galririo.app.common.model.beans.WeChatPayParamBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ConfirmOrderView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {
    /**
     * Shows no loading indicator. An OK response becomes an OrderInfoBean for the view; otherwise
     * the server message is shown as a toast.
     */
    public void getPayDetails(String nid, String code) {
        addTask(RetrofitHelper.service().getPayDetails(nid, code),
                new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        StringRespond stringRespond = StringRespond.parseFromJsonString(response);
                        if (stringRespond.isOK()) {
                            OrderInfoBean orderInfo = new Gson().fromJson(stringRespond.data, OrderInfoBean.class);
                            getView().onGetPayDetails(orderInfo);
                        } else {
                            ToastHelper.warn(stringRespond.msg);
                        }
                    }
                });
    }

    /**
     * phone_type is always sent as 1. payType is final because the callback reads it to choose how
     * the response data is parsed.
     */
    public void coursePayment(String cid, String nid, String qid, String price, final String payType) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", UserManager.instance().getUserId());
        data.put("cid", cid);
        data.put("nid", nid);
        data.put("qid", qid);
        data.put("price", price);
        data.put("phone_type", 1);
        data.put("pay_type", payType);
        // Matched by the hideLoading call at the start of the consumer, so the indicator is
        // dismissed before any branch runs.
        getView().showLoading();
        addTask(RetrofitHelper.service().coursePayment(createRequestBody(data)),
                new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        getView().hideLoading();
                        StringRespond stringRespond = StringRespond.parseFromJsonString(response);
                        if (stringRespond.isOK()) {
                            // Only the exact string "wechat" selects WeChatPayParamBean. Any other
                            // value, including null, is parsed as PaymentParams.
                            if ("wechat".equals(payType)) {
                                WeChatPayParamBean payParam = new Gson().fromJson(stringRespond.data, WeChatPayParamBean.class);
                                // In both branches a state of 1 sends the view to
                                // onDoNotNeedPayment instead of passing it the payment parameters.
                                if (payParam.state == 1) {
                                    getView().onDoNotNeedPayment();
                                } else {
                                    getView().onGetWeChatPayParamSucceed(payParam);
                                }
                            } else {
                                PaymentParams paymentParams = new Gson().fromJson(stringRespond.data, PaymentParams.class);
                                if (paymentParams.state == 1) {
                                    getView().onDoNotNeedPayment();
                                } else {
                                    getView().onCoursePaymentSucceed(paymentParams);
                                }
                            }
                        } else {
                            ToastHelper.warn(stringRespond.msg);
                        }
                    }
                });
    }

    /**
     * Asks only for page 1 with a limit of 100. fromSelect is passed to the view unchanged so the
     * view can tell which caller made the request.
     */
    public void payCoupon(String nid, final boolean fromSelect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("page", 1);
        map.put("limit", 100);
        map.put("nid", nid);
        getView().showLoading();
        addTask(RetrofitHelper.service().payCoupon(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String responseJson) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                // A failed response hides the loading indicator but neither toasts nor notifies
                // the view.
                if (respond.isOK()) {
                    List<CouponBean> list = new Gson().fromJson(respond.data, new TypeToken<List<CouponBean>>(){}.getType());
                    getView().onGetCouponList(list, fromSelect);
                }
            }
        });
    }
}
