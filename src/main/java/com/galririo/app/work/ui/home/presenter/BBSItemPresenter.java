/*
 * Loads one page of forum posts for a category id and hands the decoded list to BBSItemView, or
 * toasts the server msg when the reply is not OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.view.BBSItemView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class BBSItemPresenter extends BasePresenter<BBSItemView> {


    //获取分类下帖子列表数据
    public void getFormList(String cid,int page,int limit){
        HashMap<String , Object> map = new HashMap<>();
        map.put("cid",cid);
        map.put("page",page);
        // page and limit go into the request body unchanged, with no range check in this method.
        map.put("limit",limit);
        addTask(RetrofitHelper.service().getFormList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The decoded list goes to the view without a null or empty check, so
                    // onGetFormList has to handle both cases.
                    List<ForumItemBean> beans = new Gson().fromJson(respond.data,new TypeToken<List<ForumItemBean>>(){}.getType());
                    getView().onGetFormList(beans);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
