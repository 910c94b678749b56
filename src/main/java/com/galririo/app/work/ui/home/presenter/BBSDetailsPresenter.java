/*
 * Drives the forum post details screen: it fetches a post and its comments, and sends a comment, a
 * like or a collect for the current user. Each method builds a key-value map, turns it into a
 * request body with createRequestBody, and passes the service call to addTask together with a
 * Consumer that handles the raw reply string. Each reply goes through StringRespond; when isOK
 * holds, the result reaches a BBSDetailsView callback, otherwise msg is toasted. The three write
 * actions wrap their request in showLoading and hideLoading.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.ForumDetailsBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.BBSDetailsView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class BBSDetailsPresenter extends BasePresenter<BBSDetailsView> {

    //获取帖子详情
    public void getFormDetails(String id){
        HashMap<String , Object> map = new HashMap<>();
        map.put("id", id);
        // uid is read from UserManager at call time, so the details are fetched for whoever is
        // logged in when this method runs.
        map.put("uid",UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().getFormDetails(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    ForumDetailsBean bean = new Gson().fromJson(respond.data, ForumDetailsBean.class);
                    getView().onGetFormDetails(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    //获取评论列表
    public void getCommentList(String gid,int page,int limit){
        HashMap<String , Object > map = new HashMap<>();
        // type 2 is sent here while the course play presenter sends type 1 to the same
        // getCommentList call, so this value is what separates forum comments from course comments
        // in the request.
        map.put("type",2);
        map.put("gid",gid);
        map.put("page",page);
        map.put("limit",limit);
        addTask(RetrofitHelper.service().getCommentList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The anonymous TypeToken subclass keeps the List<CommentBean> element type,
                    // which Gson needs because generic types are erased at runtime.
                    List<CommentBean> list = new Gson().fromJson(respond.data, new TypeToken<List<CommentBean>>() {}.getType());
                    getView().onGetCommentList(list);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    //评论
    public void comment(String gid,String content){
        HashMap<String,Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("gid", gid);
        map.put("uid",UserManager.instance().getUserId());
        map.put("content",content);
        getView().showLoading();
        addTask(RetrofitHelper.service().comment(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // hideLoading runs before parsing so the indicator clears for OK and non-OK
                // replies alike.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    getView().onSendCommentSucceed();
                }
                // The toast sits outside the if, so the server msg is shown after a successful
                // comment as well as after a failed one.
                ToastHelper.warn(respond.msg);
            }
        });
    }

    //点赞
    public void praise(String gid){
        HashMap<String ,Object> map = new HashMap<>();
        map.put("gid",gid);
        map.put("uid",UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().forumPraise(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()){
                    getView().onPraiseSucceed();
                }
                ToastHelper.warn(respond.msg);
            }
        });
    }

    //收藏
    public void collect(String gid){
        HashMap<String,Object> map = new HashMap<>();
        map.put("gid",gid);
        map.put("type",1);
        map.put("uid",UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().collect(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // Unlike comment and praise, the toast here is shown before the success callback
                // runs.
                ToastHelper.warn(respond.msg);
                if (respond.isOK()){
                    getView().onCollectOperationSucceed();
                }
            }
        });
    }
}
