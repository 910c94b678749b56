/*
 * Holds one mock exam list entry: an id, a picture string and a title, each read through a getter
 * only.
 */
package com.galririo.app.common.model.beans;

public class SimExamListItemBean {

    private String id;
    private String pic;
    private String title;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
