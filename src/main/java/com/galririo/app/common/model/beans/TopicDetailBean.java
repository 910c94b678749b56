/*
 * Holds a case text together with its sub-questions. No field is assigned inside the class, so
 * every getter returns whatever was filled in from outside, or null.
 */
package com.galririo.app.common.model.beans;

import java.io.Serializable;
import java.util.List;

public class TopicDetailBean {

    /**
     * The case text; list holds its sub-questions.
     */
    private String content;
    private List<ListBean> list;

    public String getContent() {
        return content;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One sub-question with id, topic text and analysis HTML. It implements Serializable while the
     * outer class does not; its String fields need nothing more for Java serialization.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String topic;
        /**
         * HTML of the analysis.
         */
        private String answer;

        public String getId() {
            return id;
        }

        public String getTopic() {
            return topic;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
