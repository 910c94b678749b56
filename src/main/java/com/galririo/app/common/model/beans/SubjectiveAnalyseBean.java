/*
 * Read-only holder for one subjective question's analysis: id, title, knowledge point and content
 * text, each exposed through a getter that nothing in the class sets.
 */
package com.galririo.app.common.model.beans;

public class SubjectiveAnalyseBean {

    private String id;
    private String title;
    /**
     * Knowledge point.
     */
    private String point;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    public String getContent() {
        return content;
    }
}
