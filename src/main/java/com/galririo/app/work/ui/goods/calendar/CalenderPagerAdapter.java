/*
 * Supplies a practically endless pager of month pages. Each position maps to a month offset from
 * the current month, and the middle of Integer.MAX_VALUE positions is the current month. Each page
 * is a new RecyclerView with a seven-column grid and a CalendarAdapter for that month. Its view id
 * is set to its position, and CalendarHeaderHelper uses that id to find the page.
 */
package com.galririo.app.work.ui.goods.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.galririo.app.common.base.NoScrollGridLayoutManager;

import java.util.Calendar;

public class CalenderPagerAdapter extends PagerAdapter {
    private long today;
    private long checkedDay;
    private Context context;

    public CalenderPagerAdapter(Context context) {
        this.context = context;
        today  = CalendarHeaderHelper.getTodayCalendar().getTimeInMillis();
    }

    /**
     * The day is set to 1 before the months are added, so every result is the first of its month.
     * For example, position middle − 2 gives the first day of the month two months before today's.
     */
    public Calendar getMonthCalendarByPagerPosition(int position) {
        Calendar calendar = CalendarHeaderHelper.getTodayCalendar();
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, position - getMiddlePosition());
        return calendar;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    public int getMiddlePosition() {
        // 当前月份所在的中间页，前后均可翻页
        return (getCount() - 1) / 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(context, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        Calendar calendar = getMonthCalendarByPagerPosition(position);
        // The id equals the position so that viewPager.findViewById(position) can locate this
        // page's adapter.
        recyclerView.setId(position);
        recyclerView.setAdapter(new CalendarAdapter(context, calendar));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not cached, so a page that scrolls back into view is built again with a new
        // adapter.
        container.removeView((View) object);
    }
}
