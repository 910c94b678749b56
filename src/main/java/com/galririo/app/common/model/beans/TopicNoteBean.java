/*
 * Holds one note's text, read through getContent and never assigned here.
 */
package com.galririo.app.common.model.beans;

public class TopicNoteBean {

    private String content;

    public String getContent() {
        return content;
    }
}
