package com.galririo.app.common.model.beans;

public class ExciseNoteBean {

    private String note;

    /**
     * A null or blank note counts as no note.
     */
    public boolean hasNote() {
        return note != null && !note.trim().isEmpty();
    }

    public String getNote() {
        return note;
    }
}
