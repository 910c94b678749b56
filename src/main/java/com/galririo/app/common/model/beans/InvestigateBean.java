package com.galririo.app.common.model.beans;

import java.io.Serializable;
import java.util.List;

public class InvestigateBean implements Serializable {

    /**
     * 1 when the user has already answered the survey; list then carries the answers.
     */
    private int is_ok;
    private List<InvestigateItem> list;

    public boolean isOk() {
        return is_ok == 1;
    }

    public List<InvestigateItem> getList() {
        return list;
    }

    public static class InvestigateItem implements Serializable {
        private String id;
        private String topic;
        /**
         * 1 choose an option, 2 pick a date, 3 free text.
         */
        private int type;
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        /**
         * The option letter for type 1, otherwise the date or text given.
         */
        private String answer;

        public String getId() {
            return id;
        }

        public String getTopic() {
            return topic;
        }

        public int getType() {
            return type;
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

        public String getAnswer() {
            return answer;
        }
    }
}
