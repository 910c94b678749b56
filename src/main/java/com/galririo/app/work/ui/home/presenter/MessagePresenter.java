/*
 * Lists and clears the current user's notifications. Both requests send the uid from UserManager.
 * getMessageList also sends page and limit for paging. Each callback parses the response with
 * StringRespond. On an OK status it passes the deserialized list, or a clear signal, to
 * MessageView. On any other status it shows the server message as a warning toast.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.InfoBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MessageView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * 消息通知界面
     */
    public void getMessageList(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("page", page);
        // Page and limit are sent unchanged and no cursor is kept here. For a call with page 2 and
        // limit 20, the view must know it asked for the second page when onGetMessageList returns.
        map.put("limit", limit);

        addTask(RetrofitHelper.service().infoList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    List<InfoBean> list = new Gson().fromJson(respond.data,
                            new TypeToken<List<InfoBean>>() {}.getType());
                    getView().onGetMessageList(list);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    public void clearInfoList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().clearInfoList(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // onGetMessageList is called only on an OK status; a failed clear reaches the
                    // user only as a toast.
                    getView().onClearMessageList();
                } else {
                    ToastHelper.warn(stringRespond.msg);
                }
            }
        });
    }
}
