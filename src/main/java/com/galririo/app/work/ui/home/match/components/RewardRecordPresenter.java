/*
 * Loads one page of reward records for the current user and passes the decoded list to
 * RewardRecordView. The page size is fixed at 10, and the caller chooses the page number. No
 * loading indicator is shown for this request.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.match.bean.RewardRecordItem;

import java.util.List;

public class RewardRecordPresenter extends BasePresenter<Contract.RewardRecordView> {

    public void getAwardRecord(int page) {
        JSONReqParams params = JSONReqParams.construct()
                .put("page", page)
                .put("limit", 10)
                .put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().getAwardRecord(params.buildRequestBody()), s -> {
            StringRespond respond = StringRespond.parseFromJsonString(s);
            if (respond.isOK()) {
                // The TypeToken subclass keeps the element type so each entry becomes a
                // RewardRecordItem.
                List<RewardRecordItem> list = new Gson().fromJson(respond.data, new RewardRecordItemListToken(this).getType());
                getView().onGetAwardRecord(list);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
