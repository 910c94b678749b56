/*
 * Fetches the result of an exercise session for the current user, given the question IDs, and
 * passes it to the view. The loading indicator stays up until the reply arrives. A reply that is
 * not OK clears the indicator and ends there, with no toast and no view callback.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExerciseResultBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.QuestionExerciseResultView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class QuestionExerciseResultPresenter extends BasePresenter<QuestionExerciseResultView> {

    /**
     * @desc 练习结果
     **/
    public void objectiveExciseResult(String ids) {

        HashMap<String, Object> params = new HashMap<>();
        // The IDs travel as one string under "ids", the same key the explanation request in
        // ExciseExplanationFragmentPresenter uses.
        params.put("ids", ids);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveExciseResult(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    ExerciseResultBean b = new Gson().fromJson(r.data, ExerciseResultBean.class);
                    getView().onExciseResult(b);
                }
            }
        });
    }


}
