/*
 * A forum category with an id and a title, both read through getters only.
 */
package com.galririo.app.common.model.beans;

public class ForumCategoryBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
