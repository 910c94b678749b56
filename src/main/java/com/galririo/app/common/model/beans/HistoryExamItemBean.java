package com.galririo.app.common.model.beans;

import java.util.List;

public class HistoryExamItemBean {

    private String id;
    private String title;
    private String subtitle;
    private List<NextBean> next;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<NextBean> getNext() {
        return next;
    }

    /**
     * One paper of the year.
     */
    public static class NextBean {
        private String id;
        private String title;
        /**
         * Attempt number, and the status text shown on the row.
         */
        public String number;
        public String explain;
        /**
         * 1 when the user has finished the paper.
         */
        private int is_over;

        public boolean isOver() {
            return is_over == 1;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
