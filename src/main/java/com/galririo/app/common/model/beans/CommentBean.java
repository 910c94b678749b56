package com.galririo.app.common.model.beans;

import com.galririo.app.work.ui.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommentBean {

    private String avatar;
    private String nickname;
    private String content;
    private String add_time;

    /**
     * A comment just sent by the current user, for showing it before the list is reloaded: the
     * stored user's avatar and nickname (left null when nobody is logged in) and the current time.
     */
    public static CommentBean buildFromSelf(String content) {
        CommentBean bean = new CommentBean();
        LoginUserBean user = UserManager.instance().getUserBean();
        if (user != null) {
            bean.avatar = user.getAvatar();
            bean.nickname = user.getNickname();
        }
        bean.content = content;
        bean.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        return bean;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
