/*
 * Holds the header details of one law as read-only strings: the title, the issuer and the dates.
 */
package com.galririo.app.common.model.beans;

public class LawTitleBean {

    private String title;
    /**
     * Issuing department, document number, issue and effective dates, and an optional note.
     */
    private String department;
    /**
     * Following the order in the comment above, size is the document number and content is the
     * optional note.
     */
    private String size;
    private String issue;
    private String implement;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getSize() {
        return size;
    }

    public String getIssue() {
        return issue;
    }

    public String getImplement() {
        return implement;
    }

    public String getContent() {
        return content;
    }
}
