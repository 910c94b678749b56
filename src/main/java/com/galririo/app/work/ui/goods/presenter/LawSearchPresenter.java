/*
 * Searches laws by keyword, showing the loading indicator while the request runs. It passes the
 * matches to the view as LawItemBean objects, the same type the category listing uses. The keyword
 * is the only parameter, so no user ID or paging is sent.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LawItemBean;
import com.galririo.app.work.ui.goods.view.LawSearchView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class LawSearchPresenter extends BasePresenter<LawSearchView> {


    /**
     * @param keyword 关键字
     * @desc 搜索法律法规
     **/
    public void lawSearch(String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        // The keyword is sent as given, and no trimming or empty-keyword check happens here.
        params.put("keyword", keyword);

        getView().showLoading();
        addTask(RetrofitHelper.service().lawSearch(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                // Hidden first so the indicator clears even when the reply is not OK, a case that
                // otherwise ends without a message.
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    List<LawItemBean> list = new Gson().fromJson(r.data, new TypeToken<List<LawItemBean>>() {
                    }.getType());
                    getView().onLawSearch(list);
                }
            }
        });
    }

}
