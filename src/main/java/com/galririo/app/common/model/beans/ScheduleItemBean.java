/*
 * Holds one schedule entry with an id, content text and a time string. StudyPageBean's
 * ScheduleBean holds a list of these.
 */
package com.galririo.app.common.model.beans;

public class ScheduleItemBean {

    private String id;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
