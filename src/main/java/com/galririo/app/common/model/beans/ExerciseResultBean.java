/*
 * Holds the result of a finished exercise set: the ids of all questions and of the wrongly
 * answered ones, the category name, the total, accuracy and time with its unit, and a breakdown by
 * knowledge point. All values are strings or lists, exposed only through getters.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class ExerciseResultBean {

    /**
     * Ids of all questions of the set and of those answered wrongly.
     */
    private List<String> all;
    /**
     * Nothing here checks that every id in error also appears in all, and either list may be null.
     */
    private List<String> error;
    private String cname;
    private String sum;
    private String accuracy;
    private String time;
    private String unit;
    private List<KnowledgeBean> knowledge;

    public List<String> getAll() {
        return all;
    }

    public List<String> getError() {
        return error;
    }

    public String getCname() {
        return cname;
    }

    public String getSum() {
        return sum;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    /**
     * Figures for one knowledge point: correct answers out of sum, with accuracy kept as text.
     */
    public static class KnowledgeBean {
        private String title;
        private String correct;
        private String sum;
        private String accuracy;

        public String getTitle() {
            return title;
        }

        public String getCorrect() {
            return correct;
        }

        public String getSum() {
            return sum;
        }

        public String getAccuracy() {
            return accuracy;
        }
    }
}
