/*
 * Carries the date-time and text chosen in AddLearnCourseActivity inside an Intent extra, which is
 * why it is Serializable. It formats date back into the same patterns the activity uses.
 */
package com.galririo.app.work.ui.goods.activity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddLearnCourseBean implements Serializable {
    public Date date; //获得日期
    public String content; //添加的内容

    public AddLearnCourseBean(Date date, String content) {
        this.date = date;
        this.content = content;
    }

    /**
     * Gives the full date and time in the same pattern that tvConfirm parsed to build date.
     */
    public String getDisplayText(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public String getDateString() {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
    public String getTimeString() {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }
}
