/*
 * Fetches one page of the current user's courses for a given type and passes the typed list to
 * MyCourseItemView. A non-OK status is ignored, so the view gets no callback and no toast in that
 * case.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.MyCourseBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyCourseItemView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyCourseItemPresenter extends BasePresenter<MyCourseItemView> {

    /**
     * 我的课程
     */
    public void getMyCourseList(int type, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        // type, page and limit are sent unchanged; the presenter adds only the uid.
        map.put("type", type);
        map.put("page", page);
        map.put("limit", limit);
        addTask(RetrofitHelper.service().getMyCourseList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // The TypeToken keeps the MyCourseBean element type, so Gson builds typed
                    // items rather than untyped maps.
                    List<MyCourseBean> result = new Gson().fromJson(stringRespond.data, new TypeToken<List<MyCourseBean>>() {
                    }.getType());
                    getView().onGetMyCourseListSucceed(result);
                }
            }
        });
    }


}
