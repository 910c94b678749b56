/*
 * Loads course lists for the course details screen through four service calls that differ in
 * endpoint and keys but share one reply path. Each builds a map with the current uid, pid, paging
 * values and, for two of them, cid, then passes the request body to addTask. Every OK reply is
 * decoded as a VideoCourseDetailsBean and sent to onGetVideoCourseListSucceed; otherwise msg is
 * toasted and onGetVideoCourseListFailed is called. Because all four report through the same two
 * callbacks, the callback alone does not say which request produced a result.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.VideoCourseDetailsBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.CourseDetailsListView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CourseDetailsListPresenter extends BasePresenter<CourseDetailsListView> {


    //获取cid类下得视频课程列表（第一次进来，点击二级分类对应得课程分类ID即为cid,uid表示用户ID）
    public void getVideoCourseList(String pid, String cid, int page, int limit) {

        // This request and getNextCourseList send the same five keys; only the service endpoint
        // differs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("pid", pid);
        map.put("cid", cid);
        // page and limit are boxed to Integer, so a call with page 1 and limit 20 puts 1 and 20
        // into the body unchanged.
        map.put("page", page);
        map.put("limit", limit);
        addTask(RetrofitHelper.service().getVideoCourseList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The whole data field maps to one VideoCourseDetailsBean rather than to a
                    // list.
                    VideoCourseDetailsBean bean = new Gson().fromJson(respond.data, VideoCourseDetailsBean.class);
                    getView().onGetVideoCourseListSucceed(bean);
                } else {
                    ToastHelper.warn(respond.msg);
                    // The view gets a failure callback in addition to the toast, so it is told of
                    // every non-OK reply.
                    getView().onGetVideoCourseListFailed();
                }
            }
        });
    }

    //获取视频课程列表（再次点击二级分类，获取二级分类下所有课程类别）
    public void getNextCourseList(String pid,String cid, int page , int limit){
        HashMap<String , Object> map = new HashMap<>();
        map.put("uid",UserManager.instance().getUserId());
        map.put("pid",pid);
        map.put("cid",cid);
        map.put("page",page);
        map.put("limit",limit);
        addTask(RetrofitHelper.service().getNextCourseList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    VideoCourseDetailsBean bean = new Gson().fromJson(respond.data, VideoCourseDetailsBean.class);
                    getView().onGetVideoCourseListSucceed(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                    getView().onGetVideoCourseListFailed();
                }
            }
        });
    }


    //针对获取课程分类和获取二级课程分类（即获取根据课程分类ID获取子课程分类列表）
    public void getSubCourseList(String pid, int page, int limit) {
        // No cid is sent here; the list is selected by pid alone, together with uid, page and
        // limit.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("pid", pid);
        map.put("page", page);
        map.put("limit", limit);
        addTask(RetrofitHelper.service().getSubCourseList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    VideoCourseDetailsBean bean = new Gson().fromJson(respond.data, VideoCourseDetailsBean.class);
                    getView().onGetVideoCourseListSucceed(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                    getView().onGetVideoCourseListFailed();
                }
            }
        });
    }



    //根据课程分类ID获取子课程分类列表，一般为文档课程列表
    public void getCourseDocList(String pid,int page,int limit){
        // Sends the same keys as getSubCourseList but to getCourseDocList; the reply is still
        // decoded as VideoCourseDetailsBean and reported through the video list callbacks.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid",UserManager.instance().getUserId());
        map.put("pid",pid);
        map.put("page",page);
        map.put("limit",limit);
        addTask(RetrofitHelper.service().getCourseDocList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    VideoCourseDetailsBean bean = new Gson().fromJson(respond.data, VideoCourseDetailsBean.class);
                    getView().onGetVideoCourseListSucceed(bean);
                } else {
                    ToastHelper.warn(respond.msg);
                    getView().onGetVideoCourseListFailed();
                }
            }
        });
    }
}
