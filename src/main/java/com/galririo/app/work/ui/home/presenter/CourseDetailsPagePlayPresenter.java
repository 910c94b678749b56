/*
 * Backs the course playback screen: it loads the watch details of a video course, pages through
 * its comments, posts a comment and reports the play position when the video is closed. The
 * comment requests share the getCommentList and comment service calls with the forum details
 * presenter but send type 1. Only comment shows a loading indicator, and only closeVideo never
 * passes a result to the view.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.VideoCourseWatchBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.CourseDetailsPagePlayView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CourseDetailsPagePlayPresenter extends BasePresenter<CourseDetailsPagePlayView> {

    public void getVideoCourseWatchDetails(String id) {
        // uid and id go to the service as separate arguments instead of a request body map.
        addTask(RetrofitHelper.service().getVideoCourseDetails(UserManager.instance().getUserId(), id), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                VideoCourseWatchBean bean = new Gson().fromJson(respond.data,VideoCourseWatchBean.class);
                // When isOK is false nothing is toasted and the view gets no callback.
                if (respond.isOK()) {
                    getView().onGetVideoCourseWatchDetails(bean);
                }
            }
        });
    }

    //获取评论列表  通过视频课程cid来区分
    public void getCommentList(String gid, int page,int limit) {
        HashMap<String, Object> map = new HashMap<>();
        // type 1 marks this as a course comment request; the forum details presenter sends 2 to
        // the same call.
        map.put("type", 1);
        map.put("gid", gid);
        map.put("page",page);
        map.put("limit",limit);
        addTask(RetrofitHelper.service().getCommentList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    List<CommentBean> list = new Gson().fromJson(respond.data, new TypeToken<List<CommentBean>>() {}.getType());
                    getView().onGetCommentList(list);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    //视频课程评论
    public void comment(String gid,String content){
        HashMap<String ,Object > map = new HashMap<>();
        map.put("type", 1);
        map.put("gid", gid);
        map.put("uid",UserManager.instance().getUserId());
        map.put("content",content);
        // Loading is shown before the request and cleared first in the consumer, whatever isOK
        // reports.
        getView().showLoading();
        addTask(RetrofitHelper.service().comment(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()){
                    // The sent content is handed back to the view with the success callback;
                    // unlike the forum version, no toast is shown on success.
                    getView().onSendCommentSucceed(content);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }


    //退出视频课程
    public void closeVideo(String sid,String pid,String cid,float plan){
        HashMap<String,Object> map = new HashMap<>();
        map.put("sid",sid);
        map.put("pid",pid);
        map.put("cid",cid);
        map.put("uid",UserManager.instance().getUserId());
        // plan goes in as a boxed Float alongside sid, pid, cid and uid; the reply reaches no view
        // method.
        map.put("plan",plan);
        addTask(RetrofitHelper.service().closeVideo(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond.parseFromJsonString(s);
            }
        });
    }
}
