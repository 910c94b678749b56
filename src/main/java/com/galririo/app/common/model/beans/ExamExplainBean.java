package com.galririo.app.common.model.beans;

import java.io.Serializable;
import java.util.Arrays;

public class ExamExplainBean implements Serializable {

    /**
     * Position in the paper, set by the screen that lists the questions.
     */
    private int order;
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
     * Letters such as "a" or "a,c"; useranswer is what the user chose, empty when unanswered.
     */
    private String answer;
    private String useranswer;
    private String analysis;

    /**
     * True when the user chose exactly the correct letters, whatever their case, order or
     * separators. An unanswered question is not correct.
     */
    public boolean isDoCorrected() {
        String user = letters(useranswer);
        return !user.isEmpty() && user.equals(letters(answer));
    }

    private static String letters(String s) {
        if (s == null) {
            return "";
        }
        char[] chars = s.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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
}
