package com.galririo.app.work.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.work.MyApplication;
import com.galririo.app.work.events.LoginEvent;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * The login state: the user id and the user JSON from the login reply, kept in
 * SharedPreferences. Logged in means a user id is stored.
 */
public class UserManager {
    private static final String PREFS = "user";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER = "user_json";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Also called with a fresh user JSON after the profile is edited. Posts LoginEvent so pages
     * that depend on the user reload.
     */
    public void login(String uid, String userJson) {
        prefs().edit().putString(KEY_UID, uid).putString(KEY_USER, userJson).apply();
        EventBus.getDefault().post(new LoginEvent());
    }

    public void logout() {
        prefs().edit().remove(KEY_UID).remove(KEY_USER).apply();
    }

    /**
     * "" when logged out.
     */
    public String getUserId() {
        return prefs().getString(KEY_UID, "");
    }

    /**
     * The stored user JSON as a bean; null when logged out.
     */
    public LoginUserBean getUserBean() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, LoginUserBean.class);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Opens the login page when logged out and then returns false.
     */
    public boolean isLoginWithJump(Context context) {
        if (isLogin()) {
            return true;
        }
        LoginActivity.start(context);
        return false;
    }

    /**
     * Runs action at once when logged in; otherwise opens the login page and drops the action.
     */
    public void doThingsWidthLogin(Context context, Runnable action) {
        if (isLoginWithJump(context)) {
            action.run();
        }
    }
}
