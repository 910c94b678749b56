/*
 * Holds an exam explanation result: the number of questions, an accuracy value and a list of
 * ExamExplainBean entries, all read through getters only.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class ExamExplainResultBean {

    /**
     * Number of questions in the paper.
     */
    private int num;
    /**
     * Accuracy is kept as text, and no arithmetic is done on it here.
     */
    private String accuracy;
    private List<ExamExplainBean> list;

    public int getNum() {
        return num;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public List<ExamExplainBean> getList() {
        return list;
    }
}
