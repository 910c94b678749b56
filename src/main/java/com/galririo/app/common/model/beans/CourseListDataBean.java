/*
 * Read-only course list page with two image fields and the course entries, filled by reflection;
 * getList() returns null, not an empty list, when the reply has no list key.
 */
package com.galririo.app.common.model.beans;

import java.util.List;

public class CourseListDataBean {

    /**
     * Long picture shown by the "more" dialog; pic is the list header poster.
     */
    private String longpic;
    private String pic;
    private List<ListBean> list;

    public String getLongpic() {
        return longpic;
    }

    public String getPic() {
        return pic;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course entry; it is static so reflection can build it without an outer instance.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String explain;
        private String price;
        private String cost;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getPrice() {
            return price;
        }

        public String getCost() {
            return cost;
        }
    }
}
