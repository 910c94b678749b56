/*
 * Holds one forum post in a list: the poster's avatar and name, the time, the question and answer
 * text, the praise and comment counts, and the category name. The counts are strings, so a caller
 * must parse them before doing arithmetic.
 */
package com.galririo.app.common.model.beans;

public class ForumItemBean {

    private String id;
    private String avatar;
    private String uname;
    private String add_time;
    private String issue;
    private String answer;
    /**
     * zan is the praise count and pinlun the comment count, as in ForumDetailsBean.
     */
    private String zan;
    private String pinlun;
    /**
     * Category name.
     */
    private String cname;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUname() {
        return uname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIssue() {
        return issue;
    }

    public String getAnswer() {
        return answer;
    }

    public String getZan() {
        return zan;
    }

    public String getPinlun() {
        return pinlun;
    }

    public String getCname() {
        return cname;
    }
}
