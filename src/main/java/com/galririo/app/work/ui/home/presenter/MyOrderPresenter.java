/*
 * Loads one page of the current user's orders by sending uid, page and limit. On an OK status it
 * passes a typed list of OrderListItemBean to MyOrderView. Otherwise it shows the server message
 * as a warning toast. No paging state is kept, so the view decides which page to ask for and how
 * to merge the results.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.OrderListItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyOrderView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    /**
     * 我的订单
     */
    public void getOrderList(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("page", page);
        map.put("limit", limit);

        addTask(RetrofitHelper.service().getOrderList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // The TypeToken keeps the OrderListItemBean element type, so Gson builds typed
                    // items rather than untyped maps.
                    List<OrderListItemBean> orderListItemBean =
                            new Gson().fromJson(stringRespond.data, new TypeToken<List<OrderListItemBean>>() {
                            }.getType());
                    getView().onGetOrderList(orderListItemBean);
                } else {
                    ToastHelper.warn(stringRespond.msg);
                }
            }
        });
    }

}
