/*
 * Submits a withdrawal request for the current user. withdraw sends the user id, real name, phone
 * and amount, then shows the server message; only when the response is OK does it tell the
 * WithdrawalView that the request succeeded.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.WithdrawalView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    /**
     * The amount is sent as a string under extract_price and is not parsed or validated here, so
     * any format checks must happen before this call.
     */
    public void withdraw(String realName, String phone, String price) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserManager.instance().getUserId());
        param.put("real_name", realName);
        param.put("phone", phone);
        param.put("extract_price", price);
        addTask(RetrofitHelper.service().withdrawMoney(createRequestBody(param)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // The message is toasted on success and failure alike.
                ToastHelper.warn(respond.msg);
                if (respond.isOK()) {
                    getView().onWithdrawSucceed();
                }
            }
        });
    }
}
