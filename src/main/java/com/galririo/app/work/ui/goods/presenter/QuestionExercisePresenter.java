/*
 * Sends a favourite request for one question with the user ID and type 2, showing the loading
 * indicator until the reply arrives. The server message is always shown as a warning toast, and
 * the view is told of success only when the reply is OK. It builds the same request as the collect
 * method of QuestionExerciseFragmentPresenter.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.QuestionExerciseView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class QuestionExercisePresenter extends BasePresenter<QuestionExerciseView> {


    /**
     * @param gid 题目(文章或者帖子)的ID
     * @desc 收藏, 取消收藏, 这里与本地的数据库无关, 只是调用一下接口
     **/
    public void collect(String gid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", gid);
        params.put("type", 2);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().collect(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                ToastHelper.warn(r.msg);

                if (r.isOK()) {
                    getView().onCollectOperationSucceed();
                }
            }
        });

    }


}
