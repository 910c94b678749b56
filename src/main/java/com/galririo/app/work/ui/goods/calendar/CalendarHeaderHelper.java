/*
 * Drives a month-calendar header made of a ViewPager of month grids, previous and next buttons, a
 * month title, and schedule marks loaded from the server for the shown month. The constructor
 * attaches a CalendarPresenter with this helper as its view, then wires the listeners and sets the
 * adapter, starting at the adapter's middle position. Each page selection notifies the optional
 * callback, retitles the header and, after 100 ms, requests the marked dates for the shown month
 * and hands them to that page's grid adapter. Loading indicators go to the context, which must be
 * a BaseMvpActivity.
 */
package com.galririo.app.work.ui.goods.calendar;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.work.ui.UserManager;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarHeaderHelper implements BaseView {
    private CalendarPresenter presenter;
    private Context context;
    private View headerLayout;
    private ViewPager viewPager;
    private OnPageChangeCallback pageChangeCallback;
    private long lastClickTimeMillis;
    /**
     * Read both when a page is selected and in checkIsNeedUpdateDotData to turn the current pager
     * position into a month.
     */
    CalenderPagerAdapter adapter;

    public interface OnPageChangeCallback {
        void onPageChanged(int position);
    }

    public void setPageChangeCallback(OnPageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    public static CalendarHeaderHelper newInstance(Context context, View headerLayout) {
        return new CalendarHeaderHelper(context, headerLayout);
    }

    private CalendarHeaderHelper(Context context, View headerLayout) {
        this.context = context;
        this.headerLayout = headerLayout;
        presenter = new CalendarPresenter();
        // The presenter gets its view before setup() runs, so any getDotData call can reach
        // presenter.getView().
        presenter.attach(this);
        setup();
    }

    private void setup() {
        viewPager = headerLayout.findViewById(R.id.viewPager);
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                // Height is six rows, each 2.2/3 of a column width across seven columns. For
                // example, a width of 1080 gives 1080/7/3 ≈ 51.43, times 2.2 ≈ 113.14, times 6 ≈
                // 678.86, which is cast to 678 px.
                lp.height = (int) (2.2F * (viewPager.getWidth() / 7F / 3F) * 6F);
                viewPager.setLayoutParams(lp);
                // Removed after the first pass so the height is set once; setLayoutParams causes
                // another layout, which would otherwise call this listener again.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        headerLayout.findViewById(R.id.ivPreviousMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canClick always returns true, so every tap moves exactly one page.
                if(canClick()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        headerLayout.findViewById(R.id.ivForwardMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(canClick()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        final TextView tvCalendarMonth = headerLayout.findViewById(R.id.tvCalendarMonth);
        adapter = new CalenderPagerAdapter(context);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeCallback != null) {
                    pageChangeCallback.onPageChanged(position);
                }
                // The title comes from the pager's current item, which equals position once a page
                // is selected.
                Calendar calendar = adapter.getMonthCalendarByPagerPosition(viewPager.getCurrentItem());
                tvCalendarMonth.setText(new SimpleDateFormat("yyyy年MM月").format(calendar.getTimeInMillis()));
                // 延迟加载当前页的日程标记
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getDotData finds the page by a view id equal to its position, so the
                        // newly selected page must already be attached to the pager.
                        getDotData(position);
                    }
                },100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        // Starts on the middle page without animation, which leaves a large number of months
        // reachable in both directions.
        viewPager.setCurrentItem(adapter.getMiddlePosition(), false);
    }

    /**
     * Hour, minute and second are cleared but milliseconds are not, so two calls can return
     * slightly different times.
     */
    public static Calendar getTodayCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * The month comes from the current item, while the page's grid adapter is found by the view id
     * that CalenderPagerAdapter sets to each page's position. The request body carries the user id
     * and the month as yyyy-MM.
     */
    private void getDotData(int position) {
        CalenderPagerAdapter adapter = (CalenderPagerAdapter) viewPager.getAdapter();
        Calendar monthCalendar = adapter.getMonthCalendarByPagerPosition(viewPager.getCurrentItem());
        CalendarAdapter childAdapter = (CalendarAdapter) ((RecyclerView)viewPager.findViewById(position)).getAdapter();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("month", new SimpleDateFormat("yyyy-MM").format(monthCalendar.getTimeInMillis()));
        // presenter.getView() is this helper, so the loading indicator is passed on to the
        // activity.
        presenter.getView().showLoading();
        presenter.addTask(RetrofitHelper.service().getCalendarSchedule(presenter.createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String responseJson) throws Exception {
                // Hidden before parsing, so the indicator is dismissed whether or not the response
                // is OK.
                presenter.getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                // The data is parsed only on success. A failed response clears the marks by passing
                // null.
                List<String> dateList = respond.isOK() ? new Gson().fromJson(respond.data, new TypeToken<List<String>>(){}.getType()) : null;
                if (respond.isOK()) {
                    childAdapter.setDotData(dateList);
                } else {
                    childAdapter.setDotData(null);
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showLoading() {
        ((BaseMvpActivity)context).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseMvpActivity)context).hideLoading();
    }

    @Override
    public boolean noDisposed() {
        return false;
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onNetworkTimeout() {

    }

    /**
     * A null changedDay is ignored. The marks are reloaded only when changedDay is in the same
     * year and month as the shown page.
     */
    public void checkIsNeedUpdateDotData(Calendar changedDay) {
        if (changedDay == null) {
            return;
        }
        Calendar shownMonth = adapter.getMonthCalendarByPagerPosition(viewPager.getCurrentItem());
        if (CalendarHelper.compareYearAndMonth(shownMonth, changedDay)) {
            updateDotData();
        }
    }

    /**
     * Passes the current item as position, so the page lookup and the requested month refer to the
     * same page.
     */
    public void updateDotData() {
        getDotData(viewPager.getCurrentItem());
    }

    private boolean canClick() {
        return true;
    }
}
