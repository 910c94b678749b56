/*
 * Holds the data for the subjective-question home screen: a list of categories, each with an id,
 * icon, title, explain text and question count, and the number of subjective past exams. Either
 * part stays null if it is not filled.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class SubjectIndexDataBean {

    private List<ListBean> list;
    private SatBean sat;

    public List<ListBean> getList() {
        return list;
    }

    public SatBean getSat() {
        return sat;
    }

    /**
     * A subjective category with its number of past-exam questions.
     */
    public static class ListBean {
        private String id;
        private String icon;
        private String title;
        private String explain;
        /**
         * num is a string, as is SatBean's amount, so a caller must parse it before doing any
         * arithmetic.
         */
        private String num;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Number of subjective past exams.
     */
    public static class SatBean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
