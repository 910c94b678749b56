/*
 * Static, null-safe comparisons of Calendar fields, and a conversion from Date to Calendar. A null
 * argument always makes a comparison return false.
 */
package com.galririo.app.work.ui.goods.calendar;

import java.util.Calendar;
import java.util.Date;

public class CalendarHelper {
    /**
     * Compares year, month and day of month only, so two times on the same day are equal.
     */
    public static boolean compare(Calendar day1, Calendar day2) {
        return day1 != null && day2 != null
                && day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)
                && day1.get(Calendar.DATE) == day2.get(Calendar.DATE);
    }

    /**
     * Matches any two days in the same year and month, for example the 3rd and the 28th.
     */
    public static boolean compareYearAndMonth(Calendar time, Calendar compare) {
        return time != null && compare != null
                && time.get(Calendar.YEAR) == compare.get(Calendar.YEAR)
                && time.get(Calendar.MONTH) == compare.get(Calendar.MONTH);
    }

    /**
     * The Calendar uses the default time zone and locale.
     */
    public static Calendar parseFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
