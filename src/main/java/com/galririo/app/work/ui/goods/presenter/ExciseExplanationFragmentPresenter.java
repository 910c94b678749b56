/*
 * Requests the explanation of one or more exercise questions for the current user and gives the
 * view the parsed list. No loading indicator is shown, and a reply that is not OK is dropped
 * without a message.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExciseExplainBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ExciseExplanationFragmentView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ExciseExplanationFragmentPresenter extends BasePresenter<ExciseExplanationFragmentView> {

    /**
     * @param ids 题目ID
     * @desc 获取错题解析
     **/
    public void objectiveExciseAnalysis(String ids) {

        HashMap<String, Object> params = new HashMap<>();
        // Passed to the server unchanged as "ids"; any joining of several question IDs into one
        // string is left to the caller.
        params.put("ids", ids);
        params.put("uid", UserManager.instance().getUserId());

        addTask(RetrofitHelper.service().objectiveExciseAnalysis(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ExciseExplainBean objects rather than generic maps.
                    List<ExciseExplainBean> list = new Gson().fromJson(r.data,
                            new TypeToken<List<ExciseExplainBean>>() {
                            }.getType());
                    getView().onObjectiveExciseAnalysis(list);
                }
            }
        });
    }

}
