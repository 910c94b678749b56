/*
 * Loads the user's objective question library, either as a list of items for a type or as the
 * questions for one cid. Gson parses the response data before the OK check, so the data is
 * converted even for a failed response. Only OK results reach the view, and failures end silently
 * without a toast.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.MyLibItemBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ErrorQuestionView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ErrorQuestionPresenter extends BasePresenter<ErrorQuestionView> {
    /**
     * Shows no loading indicator, unlike myObjectiveLibraryQuestion.
     */
    public void myObjectiveLibrary(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().myObjectiveLibrary(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        // This runs before the status check, so on a failed response the parsed
                        // list is built and then discarded.
                        List<MyLibItemBean> list = new Gson().fromJson(respond.data, new TypeToken<List<MyLibItemBean>>(){}.getType());
                        if (respond.isOK()) {
                            getView().onMyObjectiveLibrary(list);
                        }
                    }
                });
    }

    public void myObjectiveLibraryQuestion(int type, String cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("cid", cid);
        map.put("uid", UserManager.instance().getUserId());
        // Matched by hideLoading at the start of the callback, so the indicator is cleared even
        // when the response is not OK.
        getView().showLoading();
        addTask(RetrofitHelper.service().myObjectiveLibraryQuestion(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        List<ExciseQuestionBean> subjectList = new Gson().fromJson(respond.data, new TypeToken<List<ExciseQuestionBean>>(){}.getType());
                        if (!respond.isOK()) {
                            return;
                        }
                        getView().onContinueExcise(subjectList);
                    }
                });
    }
}
