package com.galririo.app.common.model.beans;

import java.util.List;

public class StudyPageBean {

    private List<MenusBean> menus;
    private ScheduleBean schedule;
    private List<WeekBean> week;

    public List<MenusBean> getMenus() {
        return menus;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public List<WeekBean> getWeek() {
        return week;
    }

    /**
     * A recommended course: is_one 1 opens the course list of argument, otherwise argument is a
     * course id.
     */
    public static class MenusBean {
        public int is_one;
        private String name;
        private String argument;
        private String icon;

        public String getName() {
            return name;
        }

        public String getArgument() {
            return argument;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Today's schedule entries and their count.
     */
    public static class ScheduleBean {
        private String count;
        private List<ScheduleItemBean> list;

        public String getCount() {
            return count;
        }

        public List<ScheduleItemBean> getList() {
            return list;
        }
    }

    /**
     * A day of this week: day of month, and have 1 when something is scheduled.
     */
    public static class WeekBean {
        private String day;
        private int have;

        public String getDay() {
            return day;
        }

        public int getHave() {
            return have;
        }
    }
}
