package com.galririo.app.common.model.beans;

public class LawItemBean {

    /**
     * URL of the law text page.
     */
    public String content;
    private String title;
    /**
     * Date the law takes effect.
     */
    private String implement;

    public String getTitle() {
        return title;
    }

    public String getImplement() {
        return implement;
    }
}
