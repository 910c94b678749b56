/*
 * Holds one of the user's courses: its id and title, the sections updated so far and the sections
 * completed, kept as strings and read through getters.
 */
package com.galririo.app.common.model.beans;

public class MyCourseBean {

    private String id;
    private String title;
    /**
     * Sections updated so far and sections completed.
     */
    private String section;
    private String complete_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSection() {
        return section;
    }

    public String getComplete_num() {
        return complete_num;
    }
}
