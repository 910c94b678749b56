package com.galririo.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage2Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;

/** Jobs E1, E2 and E8: the study tab, my courses and the timetable. */
public class StudyTest extends CourseTestBase {

    private MainActivity studyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_1);
        return main;
    }

    @Test
    public void studyTabShowsWeekRecommendationsAndTodaysScheduleAndOpensACourse() throws Exception {
        login("13800000001", "123456");
        MainActivity main = studyTab();
        RecyclerView week = main.findViewById(R.id.rv_course_cale);
        RecyclerView today = main.findViewById(R.id.rvTodayCourse);
        waitFor(() -> today.getChildCount() == 2);
        assertEquals("当天共2节课", ((TextView) main.findViewById(R.id.tvScheduleCount)).getText().toString());
        assertEquals(List.of("复习民法总则", "09:00:00", "做民法真题20道", "20:00:00"), texts(today));
        assertEquals(7, week.getChildCount());
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        View todayCell = week.getChildAt(weekday);
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.tvToday).getVisibility());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.dot).getVisibility());

        RecyclerView recommend = main.findViewById(R.id.rvRecommendCourse);
        assertEquals(4, recommend.getAdapter().getItemCount());
        assertEquals(List.of("民法", "刑法", "民法入门公开课"), texts(recommend).subList(0, 3));
        click(recommend.getChildAt(0));
        assertEquals("1", next(main, CourseListActivity.class).getStringExtra("courseId"));
        click(recommend.getChildAt(2));
        assertEquals("103", next(main, CourseDetailsActivity.class).getStringExtra("courseId"));
    }
}
