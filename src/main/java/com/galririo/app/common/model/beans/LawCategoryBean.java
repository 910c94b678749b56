/*
 * A law category with an id, a title and an icon string, each exposed only by a getter.
 */
package com.galririo.app.common.model.beans;

public class LawCategoryBean {

    private String id;
    private String title;
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
