package com.galririo.app.common.model.beans;

import java.io.Serializable;

public class ExciseExplainBean implements Serializable {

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
     * Letters such as "a" or "a,c".
     */
    private String answer;
    private String useranswer;
    private String analysis;
    private String emphasis;
    private String caid;
    /**
     * did is the id a note is saved under; oid is the question id a note is loaded by.
     */
    private String did;
    private String oid;

    /**
     * Only single-choice questions allow one option; multiple and uncertain allow several.
     */
    public boolean isSingleCheckMode() {
        return type == 1;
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

    public String getAnswer() {
        return answer;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getEmphasis() {
        return emphasis;
    }

    public String getCaid() {
        return caid;
    }

    public String getDid() {
        return did;
    }

    public String getOid() {
        return oid;
    }
}
