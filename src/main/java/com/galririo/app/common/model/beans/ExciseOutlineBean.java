/*
 * Holds the practice outline of one question category: its id and title, progress and timing
 * figures, counts of wrong, favourite and noted questions, and a list of sub-entries that each
 * carry their own progress. Every field is a String or a list with only a getter, so callers must
 * parse any numbers themselves. A key never filled leaves its field null.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class ExciseOutlineBean {

    private String id;
    private String title;
    /**
     * Questions done out of amount; accuracy, time and unit are shown as sent.
     */
    private String quantity;
    private String amount;
    private String accuracy;
    private String time;
    private String unit;
    /**
     * Counts of wrong, favourite and noted questions.
     */
    private String error;
    private String collect;
    private String note;
    /**
     * Stays null when never filled, so callers should check it before iterating.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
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

    public String getError() {
        return error;
    }

    public String getCollect() {
        return collect;
    }

    public String getNote() {
        return note;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A chapter or knowledge point below this category.
     */
    public static class ListBean {
        private String id;
        private String title;
        /**
         * This entry's own quantity and amount, the same pair as on the outer class, kept as
         * strings.
         */
        private String quantity;
        private String amount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }
    }
}
