/*
 * Holds three read-only strings for one notification, and add_time is kept as text and not parsed.
 */
package com.galririo.app.common.model.beans;

/**
 * One notification of the message list.
 */
public class InfoBean {

    private String title;
    private String content;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
