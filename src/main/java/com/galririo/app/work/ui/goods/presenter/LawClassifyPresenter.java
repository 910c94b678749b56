/*
 * Loads one page of law items from a given category and passes the parsed list to the view. It
 * shows no loading indicator, and a reply that is not OK is dropped with no message.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LawItemBean;
import com.galririo.app.work.ui.goods.view.LawClassifyView;

import java.util.HashMap;
import java.util.List;

public class LawClassifyPresenter extends BasePresenter<LawClassifyView> {


    /**
     * @param lid 分类ID
     * @desc 法律法规分类
     **/
    public void getLawItems(String lid, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lid", lid);
        params.put("page", page);
        // The page size is fixed at 20, so callers pass only the category and the page number.
        params.put("limit", 20);

        addTask(RetrofitHelper.service().getLawItems(createRequestBody(params)), respond -> {
            StringRespond r = StringRespond.parseFromJsonString(respond);
            if (r.isOK()) {
                List<LawItemBean> list = new Gson().fromJson(
                        r.data,
                        new TypeToken<List<LawItemBean>>() {
                        }.getType()
                );
                // Each call delivers one page on its own; the presenter keeps no paging state
                // between calls.
                getView().onGetLawItems(list);
            }
        });
    }

}
