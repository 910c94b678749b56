/*
 * Sends the current user's schedule requests: add an entry, list the entries for a date, and
 * delete an entry. Each method shows loading, posts a request body built from a map, and hides
 * loading first in the consumer before parsing the envelope. Adding and deleting show the server
 * message as a toast for both outcomes and notify the view only on success. Listing shows the
 * message only on failure and passes the parsed list on success.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ScheduleItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.CourseTableView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CourseTablePresenter extends BasePresenter<CourseTableView> {
    /**
     * date and time are sent exactly as given, with no format check here.
     */
    public void addSchedule(String date, String time, final String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("date", date);
        map.put("time", time);
        map.put("content", content);
        getView().showLoading();
        addTask(RetrofitHelper.service().addSchedule(createRequestBody(map)),
                new Consumer<String>() {
                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        // Shown before the status check, so the user sees the server message
                        // whether the add worked or not.
                        ToastHelper.warn(respond.msg);
                        if (respond.isOK()) {
                            getView().onAddScheduleSucceed();
                        }
                    }
                });
    }

    public void getScheduleList(String calendarDate) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("date", calendarDate);
        getView().showLoading();
        addTask(RetrofitHelper.service().getScheduleList(createRequestBody(map)),
                new Consumer<String>() {
                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        if (respond.isOK()) {
                            List<ScheduleItemBean> list = new Gson().fromJson(respond.data, new TypeToken<List<ScheduleItemBean>>(){}.getType());
                            // Gson turns the data into a list of ScheduleItemBean before it
                            // reaches the view.
                            getView().onAddScheduleListSucceed(list);
                        } else {
                            ToastHelper.warn(respond.msg);
                        }
                    }
                });
    }

    /**
     * taskId is final so the callback can tell the view which entry was deleted.
     */
    public void deleteSchedule(final String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("id", taskId);
        getView().showLoading();
        addTask(RetrofitHelper.service().deleteSchedule(createRequestBody(map)),
                new Consumer<String>() {
                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        ToastHelper.warn(respond.msg);
                        if (respond.isOK()) {
                            getView().onDeleteSchedule(taskId);
                        }
                    }
                });
    }

}
