package com.galririo.app.common.model.beans;

import java.io.Serializable;

public class ExamResultBean implements Serializable {

    /**
     * Attempt number of the past paper, kept for a later retake.
     */
    public String number;
    /**
     * Id of this finished attempt, used to fetch its explanations.
     */
    private String sid;
    private String grade;
    private String score;
    private String accuracy;
    /**
     * Seconds used.
     */
    private String time;

    public String getSid() {
        return sid;
    }

    public String getGrade() {
        return grade;
    }

    public String getScore() {
        return score;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getTime() {
        return time;
    }
}
