package com.galririo.app.common.model.beans;

public class ForumDetailsBean {

    private String id;
    /**
     * Praise and comment counts.
     */
    private String zan;
    private String pinlun;
    private String avatar;
    private String uname;
    private String add_time;
    /**
     * The question, then the expert's answer with the expert's avatar (apic) and name (aname).
     */
    private String issue;
    private String answer;
    private String apic;
    private String aname;
    /**
     * 1 when the current user has praised / collected the post.
     */
    private int is_zan;
    private int is_collect;

    public boolean isPraised() {
        return is_zan == 1;
    }

    public boolean isCollected() {
        return is_collect == 1;
    }

    public String getId() {
        return id;
    }

    public String getZan() {
        return zan;
    }

    public String getPinlun() {
        return pinlun;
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

    public String getApic() {
        return apic;
    }

    public String getAname() {
        return aname;
    }
}
