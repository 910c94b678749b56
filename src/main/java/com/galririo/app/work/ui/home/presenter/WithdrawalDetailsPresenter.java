/*
 * Loads one page of the current user's withdrawal records. getWithdrawList sends the user id with
 * the page and limit the caller chooses, then turns the envelope's data into a list of
 * WithdrawListItem for the view. A non-OK response only produces a warning toast.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.WithdrawListItem;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.WithdrawalDetailsView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalDetailsPresenter extends BasePresenter<WithdrawalDetailsView> {

    /**
     * page and limit go to the server unchanged with no range check here, so the caller decides
     * the page numbering and page size.
     */
    public void getWithdrawList(int page, int limit) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserManager.instance().getUserId());
        param.put("page", page);
        param.put("limit", limit);
        addTask(RetrofitHelper.service().getWithdrawList(createRequestBody(param)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // TypeToken keeps the element type so each entry becomes a WithdrawListItem;
                    // an empty data array yields an empty list, which is passed straight to the
                    // view.
                    List<WithdrawListItem> items = new Gson().fromJson(respond.data, new TypeToken<List<WithdrawListItem>>() {
                    }.getType());
                    getView().onGetWithdrawList(items);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
