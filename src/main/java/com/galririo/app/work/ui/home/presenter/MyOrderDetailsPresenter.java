/*
 * Fetches one order's details by id and passes an OrderDetailsBean to MyOrderDetailsView. When the
 * status is not OK, it shows the server message as a warning. The request carries only the order
 * id, not the uid that the list requests in this package send.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.OrderDetailsBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.view.MyOrderDetailsView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyOrderDetailsPresenter extends BasePresenter<MyOrderDetailsView> {
    /**
     * 订单详情
     */
    public void getOrderDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addTask(RetrofitHelper.service().getOrderDetails(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // Gson maps the data object onto OrderDetailsBean. Fields missing from the
                    // JSON keep their Java default values.
                    OrderDetailsBean orderDetailsBean = new Gson().fromJson(stringRespond.data, OrderDetailsBean.class);
                    getView().onGetOrderDetails(orderDetailsBean);
                } else {
                    ToastHelper.warn(stringRespond.msg);
                }
            }
        });
    }

}
