/*
 * Read-only article record: with no setters or constructor arguments, its fields can only be
 * filled by reflection, so each field name must equal its JSON key, e.g. image_input, and absent
 * keys stay null.
 */
package com.galririo.app.common.model.beans;

public class ArticleBean {

    private String id;
    private String title;
    /**
     * Cover image URL.
     */
    private String image_input;
    private String visit;
    private String add_time;
    private String url;
    private String synopsis;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_input() {
        return image_input;
    }

    public String getVisit() {
        return visit;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getUrl() {
        return url;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
