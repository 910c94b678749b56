package com.galririo.app.common.model.beans;

public class ExciseQuestionAnalyseBean {

    /**
     * Id of the answer record; notes on this question are saved under it.
     */
    private String id;
    private String note;
    /**
     * Letters such as "a" or "a,c".
     */
    private String answer;
    private String user_answer;
    private String analysis;
    private String emphasis;
    private String caid;

    /**
     * A null or blank note counts as no note.
     */
    public boolean hasNote() {
        return note != null && !note.trim().isEmpty();
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getEmphasis() {
        return emphasis;
    }

    public String getCaid() {
        return caid;
    }
}
