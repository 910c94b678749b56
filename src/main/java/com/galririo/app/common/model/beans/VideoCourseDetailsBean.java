package com.galririo.app.common.model.beans;

import java.util.List;

public class VideoCourseDetailsBean {

    /**
     * Id of the listed course level; it becomes the pid of the next level.
     */
    public String id;
    private String title;
    private String end_time;
    private String section;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSection() {
        return section;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A sub-course, lesson or document. plan is the watch progress text, time the lesson length;
     * link and fix are a document's download URL and file extension.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String plan;
        public String end_time;
        private String time;
        private String link;
        private String fix;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPlan() {
            return plan;
        }

        public String getTime() {
            return time;
        }

        public String getLink() {
            return link;
        }

        public String getFix() {
            return fix;
        }
    }
}
