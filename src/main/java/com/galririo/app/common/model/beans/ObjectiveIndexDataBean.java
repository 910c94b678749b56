/*
 * Holds the data for the objective-question home screen, filled by Gson: this week's stats, the
 * exercise to continue, the counts of wrong, favourite and noted questions, the category list and
 * the past-paper progress. Each part is a nested static class with getters only. Any part missing
 * from the JSON stays null, so callers must check each getter before use.
 */
package com.galririo.app.common.model.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectiveIndexDataBean {

    /**
     * Numbers arrive as strings throughout this class, so parse them before comparing or summing.
     */
    private WeekBean week;
    /**
     * The last exercise to continue; the JSON key "continue" is a Java keyword.
     */
    @SerializedName("continue")
    private ContinueBean continueX;
    private DataBean data;
    private List<ListBean> list;
    private SatBean sat;

    public WeekBean getWeek() {
        return week;
    }

    /**
     * Returns null when the JSON has no "continue" object. The Java field can be renamed freely,
     * because the annotation fixes the key it maps to.
     */
    public ContinueBean getContinueX() {
        return continueX;
    }

    public DataBean getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public SatBean getSat() {
        return sat;
    }

    /**
     * This week's questions done, accuracy and study time with its unit.
     */
    public static class WeekBean {
        private String quantity;
        private String accuracy;
        private String time;
        /**
         * unit names the unit of time, so time alone cannot be compared without it.
         */
        private String unit;

        public String getQuantity() {
            return quantity;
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
    }

    /**
     * The last exercise: tid picks its category, and it also carries the title, category name,
     * time, and sum and amount as its progress.
     */
    public static class ContinueBean {
        /**
         * Category id the exercise continues in.
         */
        private String tid;
        private String title;
        private String cname;
        /**
         * This time has no unit field beside it, unlike WeekBean.
         */
        private String time;
        private String sum;
        private String amount;

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getCname() {
            return cname;
        }

        public String getTime() {
            return time;
        }

        public String getSum() {
            return sum;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * Counts of wrong, favourite and noted questions.
     */
    public static class DataBean {
        /**
         * The same three counts as the error, collect and note fields of ExciseOutlineBean.
         */
        private String error;
        private String collect;
        private String note;

        public String getError() {
            return error;
        }

        public String getCollect() {
            return collect;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * A question category: questions done (sum) out of amount.
     */
    public static class ListBean {
        private String id;
        private String icon;
        private String title;
        private String sum;
        private String amount;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSum() {
            return sum;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * Past papers done (sum) out of amount.
     */
    public static class SatBean {
        /**
         * Both values are strings, so a progress ratio needs both parsed first, and it must guard
         * against an amount of zero.
         */
        private String sum;
        private String amount;

        public String getSum() {
            return sum;
        }

        public String getAmount() {
            return amount;
        }
    }
}
