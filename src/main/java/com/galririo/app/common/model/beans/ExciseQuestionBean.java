package com.galririo.app.common.model.beans;

import java.io.Serializable;

public class ExciseQuestionBean implements Serializable {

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
     * Only single-choice questions allow one option; multiple and uncertain allow several.
     */
    public boolean isSingleCheckMode() {
        return type == 1;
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
}
