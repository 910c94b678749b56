/*
 * Edits the user's profile and uploads an image. editUserInfo posts the uid with avatar, phone,
 * nickname and sex. On an OK status it notifies the view and replaces the stored login with the
 * user JSON the server returns. uploadImage sends one file as a multipart part and reports the src
 * string from the response. Both methods show loading before the call and hide it as the first
 * step of the callback.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyCenterView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterPresenter extends BasePresenter<MyCenterView> {

    /**
     * 编辑用户信息
     */
    public void editUserInfo(String avatar, String nickname, String phone, int sex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("avatar", avatar);
        map.put("phone", phone);
        map.put("nickname", nickname);
        map.put("sex", sex);
        getView().showLoading();
        addTask(RetrofitHelper.service().editUserInfo(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                // The message is toasted before the status check, so the user sees the server text
                // on both success and failure.
                ToastHelper.warn(stringRespond.msg);
                if (stringRespond.isOK()) {
                    // The view is notified before the local user is replaced. Code that reads
                    // UserManager inside onEditUserInfoSucceed still sees the previous user.
                    getView().onEditUserInfoSucceed();
                    LoginUserBean user = new Gson().fromJson(stringRespond.data, LoginUserBean.class);
                    // The uid comes from the parsed bean and the raw data string is stored as is,
                    // so the cached login matches what the server returned.
                    UserManager.instance().login(user.getUid(), stringRespond.data);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file 图片文件
     */
    public void uploadImage(File file) {
        // The file is wrapped as a request body with the multipart/form-data media type, and then
        // placed in a form part named "files" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);// 对文件进行编码
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        getView().showLoading();
        addTask(RetrofitHelper.service().uploadImage(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    try {
                        JSONObject jsonObject = new JSONObject(respond.data);
                        // Only the src field is read. A data string that is not a JSON object
                        // lands in the catch, which shows a generic upload error instead of
                        // calling the view.
                        String src = jsonObject.optString("src");
                        getView().onUploadImageSucceed(src);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.warn("上传出错");
                    }
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });

    }


}
