/*
 * Holds the signed-in user's profile: id, nickname, avatar, phone, invite code and sex, plus two
 * public flags for today's sign-in and for unread messages. Nickname, avatar, phone and sex have
 * setters, so edits can update the copy held here, while uid and code are read-only.
 */
package com.galririo.app.common.model.beans;

public class LoginUserBean {

    private String uid;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * Invite code.
     */
    private String code;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    /**
     * 1 when already signed in today; is_look 0 when there are unread messages.
     */
    public int is_sign;
    /**
     * These two public fields have no getters and are read and written directly. Because an int
     * defaults to 0, an is_look that was never set reads as "unread messages".
     */
    public int is_look;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
