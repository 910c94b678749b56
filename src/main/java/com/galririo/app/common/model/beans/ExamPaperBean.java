package com.galririo.app.common.model.beans;

import java.io.Serializable;
import java.util.List;

public class ExamPaperBean implements Serializable {

    private String id;
    /**
     * Paper title; match papers are read through getTitle(), other papers through name.
     */
    public String name;
    private String title;
    /**
     * Attempt number of a past paper, copied in from the list item it was opened from.
     */
    public String number;
    /**
     * Match paper id sent back when the match paper is submitted.
     */
    public String jid;
    /**
     * Time allowed, in seconds.
     */
    private int time;
    private List<Question> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    public List<Question> getList() {
        return list;
    }

    public static class Question implements Serializable {
        private String id;
        /**
         * 1 single choice, 2 multiple choice, anything else uncertain choice.
         */
        private int type;
        private String topic;
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        /**
         * Answer saved by an earlier unfinished attempt, e.g. "a" or "a,c"; empty when none.
         */
        private String user_answer;
        /**
         * Page index in the exam, set by the exam screen.
         */
        private int order;

        public boolean hasAnswer() {
            return user_answer != null && !user_answer.trim().isEmpty();
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTopic() {
            return topic;
        }

        public String getOption_a() {
            return option_a;
        }

        public String getOption_b() {
            return option_b;
        }

        public String getOption_c() {
            return option_c;
        }

        public String getOption_d() {
            return option_d;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
