/*
 * Builds a Monday-first month grid of day cells, marks days from a list of date strings with a
 * dot, and lets the user select one marked day. The constructor fills calendars with leading nulls
 * for blank cells, followed by one Calendar per day, and setDotData fills dotMap and rebinds.
 * Selection is shared through the static CourseTableActivity.checkedCalendar. Binding draws a
 * stroke on the cell that matches it, and tapping a dotted day replaces it, moves the stroke away
 * from lastHolder and notifies the activity. Cell height is measured once and cached in the static
 * item_height for every later cell.
 */
package com.galririo.app.work.ui.goods.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;
import com.galririo.app.work.ui.goods.activity.CourseTableActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

    private Context context;
    private Calendar monthCalendar;

    /**
     * Index equals grid position: nulls for blank cells before day 1, then days 1 through the
     * month's last day.
     */
    private List<Calendar> calendars;
    /**
     * Keys are yyyy-MM-dd strings of dotted days in this month; the value 1 marks a dot.
     */
    private HashMap<String, Integer> dotMap;

    /**
     * One formatter builds the dot keys and the lookup keys, so both sides produce the same text.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The cell whose stroke is currently shown, so the next selection can hide it.
     */
    private Holder lastHolder;
    private int selectedPosition;

    /**
     * Static, so one measured height is reused by every CalendarAdapter; -1 means not yet
     * measured.
     */
    public static int item_height = -1;


    public CalendarAdapter(Context context, Calendar monthCalendar) {
        this.context = context;
        this.monthCalendar = monthCalendar;
        selectedPosition = -1;

        calendars = new ArrayList<>();
        dotMap = new HashMap<>();


        // Cloned so that the month arithmetic below leaves the caller's calendar unchanged.
        Calendar calendar = (Calendar) this.monthCalendar.clone();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Moving Sunday to 8 maps Monday (2) to 0 blanks and Sunday to 6, which gives a week
        // starting on Monday.
        if (dayOfWeek == Calendar.SUNDAY) dayOfWeek = 8;

        // The weekday above is read from monthCalendar's own day, so the grid lines up only when
        // monthCalendar is on day 1. A first day on Wednesday (DAY_OF_WEEK 4) gives a fill of 2.
        int day = 1;
        //1号前补充空项个数
        int fill = dayOfWeek - 2;//减1是因为日历是以星期一为第一天的 再减1是因为日历下标是0开始的

        //获取这个日历 这个月的最后一天
        calendar.add(Calendar.MONTH, 1);
        // From day 1, moving one month ahead and then one day back lands on this month's last day,
        // e.g. 30 for a 30-day month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        while (day <= lastDay) {
            // Each day is a clone of monthCalendar with only the day changed, so it keeps the same
            // time of day and zone.
            Calendar dayCalendar = (Calendar) this.monthCalendar.clone();
            dayCalendar.set(Calendar.DAY_OF_MONTH, day);
            calendars.add(dayCalendar);
            day++;
        }

        //补充第一天前所需空格
        for (int i = 0; i < fill; i++) {
            // Inserting at index 0 pushes the days right, so day 1 ends up at index fill.
            calendars.add(0, null);
        }

    }

    //标记本月中出现在list里的日期
    public void setDotData(List<String> list) {
        // A null list leaves no dots at all; strings for days outside this month never match and
        // are dropped.
        dotMap.clear();
        if (null != list) {
            for (Calendar calendar : calendars) {
                if (null == calendar) continue;
                for (String s : list) {
                    // Matching is by exact text, so list entries must use the same zero-padded
                    // yyyy-MM-dd form.
                    if (simpleDateFormat.format(calendar.getTimeInMillis()).equals(s)) {
                        dotMap.put(s, 1);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_pager_calendar_day, parent, false));
        // A height already measured by any adapter is applied at once; giving the stroke the same
        // width makes it square.
        if (item_height != -1) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = item_height;
            holder.itemView.setLayoutParams(params);
            params = holder.stroke.getLayoutParams();
            params.width = item_height;
            holder.stroke.setLayoutParams(params);
        } else {
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // Height is the cell width times 2.2/3, so a 150 px wide cell becomes 110 px
                    // tall.
                    params.height = (int) ((((float) holder.itemView.getWidth()) / 3) * 2.2f);
                    item_height = params.height;
                    holder.itemView.setLayoutParams(params);
                    // The listener is removed after its first run, so the height is set once per
                    // holder and not on every later layout pass.
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    params = holder.stroke.getLayoutParams();
                    params.width = item_height;
                    holder.stroke.setLayoutParams(params);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // No position while the grid is rebound after setDotData, before its next layout.
                if (position == RecyclerView.NO_POSITION) return;
                Calendar checkedCalendar = calendars.get(position);

                if (checkedCalendar == null) return; //如果为null，直接跳出方法，不显示绿圈，不跳转

                Integer dotMark = dotMap.get(simpleDateFormat.format(checkedCalendar.getTimeInMillis()));
                // Only days that carry a dot can be selected; other taps change nothing.
                if (null == dotMark) return;

                selectedPosition = position;

                // A static field, so every adapter sees the selection and it survives rebinding.
                CourseTableActivity.checkedCalendar = checkedCalendar;

                // Hides the stroke on the previously selected cell. Binding also updates
                // lastHolder, so it points at the visible checked cell.
                if (lastHolder != null) {
                    lastHolder.stroke.setVisibility(View.GONE);
                }
                lastHolder = holder;
                holder.stroke.setVisibility(View.VISIBLE);

                // The activity is told of the change only when the adapter's context is a
                // CourseTableActivity.
                if (context instanceof CourseTableActivity) {
                    ((CourseTableActivity) context).onCalendarChanged();
                }
            }
        });
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Calendar calendar = calendars.get(position);


        // A recycled holder keeps the state of its previous cell, so every indicator is hidden and
        // the text cleared first; a blank cell stays this way.
        holder.tvToday.setVisibility(View.GONE);
        holder.stroke.setVisibility(View.GONE);

        holder.dot.setVisibility(View.GONE);
        holder.tvDate.setText(null);
        if (calendar != null) {
            holder.tvDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            boolean isToday = CalendarHelper.compare(CalendarHeaderHelper.getTodayCalendar(), calendar);
            holder.tvToday.setVisibility(isToday ? View.VISIBLE : View.GONE);
            // Today shows the tvToday label in place of its number.
            holder.tvDate.setVisibility(isToday ? View.GONE : View.VISIBLE);
            //如果没有checkedCalendar时候,将今天设置为默认的tab
            if (isToday && CourseTableActivity.checkedCalendar == null) {
                CourseTableActivity.checkedCalendar = calendar;
            }

            boolean isChecked = CalendarHelper.compare(CourseTableActivity.checkedCalendar, calendar);
            holder.stroke.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            //在oncreateview中注册的点击事件中onclick中设置lastHolder，这里也需要设置
            if (isChecked) {
                lastHolder = holder;
            }
            Integer dotMark = dotMap.get(simpleDateFormat.format(calendar.getTimeInMillis()));
            // A missing key means no dot; only the value 1 shows one.
            if (dotMark != null && dotMark == 1) {
                holder.dot.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return calendars.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvToday)
        TextView tvToday;
        @BindView(R.id.stroke)
        View stroke;
        @BindView(R.id.dot)
        View dot;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
