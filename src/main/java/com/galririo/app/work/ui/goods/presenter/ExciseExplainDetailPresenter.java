/*
 * Fetches and saves the current user's note on an exercise question's explanation, sending the
 * user ID with each request and reporting results to the attached view. Both methods follow one
 * pattern: build a parameter map, show the loading indicator, and pass the service call and a
 * callback to addTask. In the callback they hide the indicator and parse the reply with
 * StringRespond before touching the view.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExciseNoteBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ExciseExplainDetailView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ExciseExplainDetailPresenter extends BasePresenter<ExciseExplainDetailView> {

    /**
     * @param oid 题目ID
     * @desc 获取练习解析中的笔记
     **/
    public void objectiveGetNote(String oid) {
        // The question ID goes under the key "oid" here, whereas the add-note request below sends
        // it as "id".
        HashMap<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveGetNote(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                // A reply that is not OK reaches neither the view nor the user, since no message
                // is shown; only the loading indicator is cleared.
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    ExciseNoteBean b = new Gson().fromJson(r.data, ExciseNoteBean.class);
                    getView().onGetNote(b);
                }
            }
        });
    }


    /**
     * @param id   题目ID
     * @param note 笔记内容
     * @desc 在练习解析中添加笔记
     **/
    public void objectiveAddNote(String id, String note) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserManager.instance().getUserId());
        params.put("id", id);
        params.put("note", note);

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveAddNote(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                // The server message is toasted before the status check, so the user sees it on
                // success and failure alike, while onAddNote fires only on success.
                ToastHelper.normal(r.msg);

                if (r.isOK()) {
                    getView().onAddNote();
                }
            }
        });
    }


}
