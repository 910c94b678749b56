/*
 * Loads one page of the current user's coupons and passes the list to MyCardView. When the status
 * is not OK, it shows the server message as a warning instead.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyCardView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyCardPresenter extends BasePresenter<MyCardView> {

    /**
     * 优惠券
     */
    public void coupon(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("page", page);
        map.put("limit", limit);
        // The request carries uid, page and limit. The response data is a JSON array, which a
        // TypeToken turns into CouponBean elements rather than untyped maps.
        addTask(RetrofitHelper.service().coupon(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    List<CouponBean> list =
                            new Gson().fromJson(stringRespond.data, new TypeToken<List<CouponBean>>() {}.getType());
                    getView().onGetCouponList(list);
                } else {
                    ToastHelper.warn(stringRespond.msg);
                }
            }
        });
    }


}
