/*
 * Date helpers built on Calendar and on one shared yyyy-MM-dd SimpleDateFormat, which parses and
 * formats the day strings.
 */
package com.galririo.app.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static int dateToWeek(String datetime) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历

        try {
            Date date = dateFormat.parse(datetime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this gives 0 to 6; after a parse
        // failure the calendar still holds the current day.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;// 指示一个星期中的某天。

        if (w < 0) {
            w = 0;
        }
        return w;

    }

    /**
     * 毫秒值转为日期字符串
     */
    public static String getTime(long time) {
        return dateFormat.format(new Date(time));
    }

    /**
     * 取得当月天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // Months are 0-based, so month 2 means February; rolling day 1 back wraps within that
        // month to its last day, for example 29 in a leap year.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }
    /**
     * 根据年 月 获取上个月有多少天
     */
    public static int getPrevMonthDaysByThisYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // roll leaves the year alone, so for January this gives December of the same year.
        a.roll(Calendar.MONTH, -1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

}
