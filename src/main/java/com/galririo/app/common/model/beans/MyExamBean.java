/*
 * Holds the user's exam record: the best score, the passed, failed and total counts, and one list
 * entry per exam taken with its title, grade and time. All figures are strings, and nothing here
 * checks that passed plus failed equals the total.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class MyExamBean {

    /**
     * Highest score, passed count, failed count and total count of exams taken.
     */
    private String max;
    private String qualified;
    private String disqualification;
    private String count;
    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public String getQualified() {
        return qualified;
    }

    public String getDisqualification() {
        return disqualification;
    }

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One exam taken.
     */
    public static class ListBean {
        private String title;
        /**
         * The grade is text as given and not a number.
         */
        private String grade;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public String getGrade() {
            return grade;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
