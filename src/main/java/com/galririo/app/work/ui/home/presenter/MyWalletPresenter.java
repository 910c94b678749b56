/*
 * Fetches the current user's wallet for a MyWalletView. getWalletInfo sends the user id through
 * the shared service. The handler parses the JSON envelope and, when it is OK, turns its data into
 * a WalletBean for the view; otherwise it shows the server message as a warning toast.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.WalletBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyWalletView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {

    public void getWalletInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().getWalletInfo(createRequestBody(param)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // The view is called only on an OK response, so after a failure it keeps whatever
                // it showed before.
                if (respond.isOK()) {
                    // A fresh Gson parses respond.data on each call; a parse error propagates out
                    // of accept, which declares throws Exception.
                    WalletBean walletBean = new Gson().fromJson(respond.data, WalletBean.class);
                    getView().onGetWalletInfo(walletBean);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
