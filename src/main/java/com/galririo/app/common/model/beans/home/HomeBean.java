package com.galririo.app.common.model.beans.home;

import java.util.List;

public class HomeBean {

    /**
     * Poster images of the mock-exam and match entries.
     */
    private String papers;
    public String mock;
    /**
     * Customer service page URL.
     */
    private String service_link;
    private List<BannerBean> banner;
    private List<BulletinBean> bulletin;
    private List<MenusBean> menus;
    private List<ActivityBean> activity;
    private List<UnscrambleBean> unscramble;
    private LawsBean laws;

    public String getPapers() {
        return papers;
    }

    public String getService_link() {
        return service_link;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BulletinBean> getBulletin() {
        return bulletin;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public List<UnscrambleBean> getUnscramble() {
        return unscramble;
    }

    public LawsBean getLaws() {
        return laws;
    }

    public static class BannerBean {
        /**
         * 1: link is a web page URL; 2: link is a course id; anything else opens nothing.
         */
        private int type;
        private String name;
        private String link;
        private String pic;

        public boolean isLink() {
            return type == 1;
        }

        public boolean isProduct() {
            return type == 2;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class BulletinBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A course menu entry: is_one 1 opens the course list of argument, otherwise argument is a
     * course id; is_hot / is_new 1 show their badges; state is the line under the name.
     */
    public static class MenusBean {
        public int is_one;
        public int is_hot;
        public int is_new;
        private String name;
        private String argument;
        private String icon;
        private String state;

        public String getName() {
            return name;
        }

        public String getArgument() {
            return argument;
        }

        public String getIcon() {
            return icon;
        }

        public String getState() {
            return state;
        }
    }

    public static class ActivityBean {
        private String name;
        private String url;
        private String pic;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * An interpretation article; id is an article id.
     */
    public static class UnscrambleBean {
        private String id;
        private String title;
        private String image_input;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_input() {
            return image_input;
        }
    }

    /**
     * Number of laws in the library, and the law categories shown on the home page.
     */
    public static class LawsBean {
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String icon;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
