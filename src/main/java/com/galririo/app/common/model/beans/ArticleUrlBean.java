/*
 * Holds one URL, filled by reflection since there is no setter.
 */
package com.galririo.app.common.model.beans;

public class ArticleUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
