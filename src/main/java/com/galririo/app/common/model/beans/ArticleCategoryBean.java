/*
 * Read-only article category, an id and a title, filled by reflection.
 */
package com.galririo.app.common.model.beans;

public class ArticleCategoryBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
