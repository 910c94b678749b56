/*
 * Loads a law article's title and its paged content. getLawTitleDetails posts only the id and
 * passes a LawTitleBean to the view. getLawDetailsContent posts the id plus a page number and
 * delivers a typed list of LawDetailItemBean. Only the content request reports a non-OK status,
 * through onGetLawDetailItemsFailed. The title request stays silent on failure.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LawTitleBean;
import com.galririo.app.work.ui.home.activity.LawDetailItemBean;
import com.galririo.app.work.ui.home.view.LawDetailView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class LawDetailPresenter extends BasePresenter<LawDetailView> {
    /**
     * 获取法条详情标题
     *
     * @param id 根据id获取标题
     */
    public void getLawTitleDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        addTask(RetrofitHelper.service().getLawTitleDetails(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    LawTitleBean bean = new Gson().fromJson(respond.data, LawTitleBean.class);
                    getView().onGetLawTitleDetails(bean);
                }
            }
        });
    }

    /**
     * 获取法条详情内容
     *
     * @param lawId 法律id
     * @param page  分页
     */
    public void getLawDetailsContent(String lawId, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", lawId);
        // The presenter keeps no paging state. Each call asks for exactly the page it is given, so
        // the caller must track which page comes next.
        map.put("page", page);

        addTask(RetrofitHelper.service().getLawDetailsContent(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The TypeToken keeps the LawDetailItemBean element type, so Gson builds typed
                    // items rather than untyped maps.
                    List<LawDetailItemBean> list =
                            new Gson().fromJson(respond.data, new TypeToken<List<LawDetailItemBean>>() {
                            }.getType());
                    getView().onGetLawDetailItems(list);
                } else {
                    // The separate failure callback lets the view tell a failed page load apart
                    // from an empty result, which onGetLawDetailItems would deliver as a list.
                    getView().onGetLawDetailItemsFailed();
                }
            }
        });
    }
}
