/*
 * Holds one group in the user's question library: its title, its question count and its
 * sub-entries, each with its own id, title and count.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class MyLibItemBean {

    private String title;
    /**
     * Number of questions in the group.
     */
    private String num;
    private List<NextBean> next;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public List<NextBean> getNext() {
        return next;
    }

    public static class NextBean {
        private String id;
        private String title;
        /**
         * This is the count for the sub-entry alone, and no total is computed from next.
         */
        private String num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }
}
