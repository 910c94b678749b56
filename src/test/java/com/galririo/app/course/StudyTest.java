/*
 * Drives the study tab of MainActivity under Robolectric, either logged in with a seeded account
 * or not logged in, and checks the week strip, today's schedule, recommendations, my-courses
 * pagers and timetable against the expected data. Each test begins with studyTab, which builds a
 * new activity and taps the tab. The fragment helpers go from Homepage2Fragment down through child
 * fragment managers and pick pages by their pageType argument. The calendar helpers map a day of
 * the current month to a cell of a Monday-first grid, and they read the dots after idling the main
 * looper.
 */
package com.galririo.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galririo.app.R;
import com.galririo.app.work.ui.goods.activity.AddLearnCourseActivity;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.goods.activity.CourseTableActivity;
import com.galririo.app.work.ui.goods.calendar.CalendarAdapter;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage2Fragment;
import com.galririo.app.work.ui.home.fragment.MyCourseFragment;
import com.galririo.app.work.ui.home.fragment.MyCourseItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Jobs E1, E2 and E8: the study tab, my courses and the timetable. */
public class StudyTest extends CourseTestBase {

    /**
     * Builds a new MainActivity through its whole setup lifecycle and taps rb_1 to bring up the
     * study tab, so no test shares activity state with another.
     */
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
        // Polls until both of today's rows are bound, because reading the texts before that would
        // see an empty list.
        waitFor(() -> today.getChildCount() == 2);
        assertEquals("当天共2节课", text(main, R.id.tvScheduleCount));
        // texts flattens every row's texts in order, so each entry gives its title followed by its
        // time.
        assertEquals(List.of("复习民法总则", "09:00:00", "做民法真题20道", "20:00:00"), texts(today));
        assertEquals(7, week.getChildCount());
        // Maps Calendar's Sunday-first numbering (Sunday 1 … Saturday 7) to a Monday-first column.
        // Monday 2 gives (2+5)%7 = 0, and Sunday 1 gives (1+5)%7 = 6.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        View todayCell = week.getChildAt(weekday);
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.tvToday).getVisibility());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.dot).getVisibility());

        RecyclerView recommend = main.findViewById(R.id.rvRecommendCourse);
        // Checks the adapter's count of four rather than the laid-out children, then compares only
        // the first three titles.
        assertEquals(4, recommend.getAdapter().getItemCount());
        assertEquals(List.of("客观题", "真题班", "民法入门公开课"), texts(recommend).subList(0, 3));
        // Each recommendation opens a different screen. The first starts the course list with
        // courseId 1, and the third starts the course details with courseId 3.
        click(recommend.getChildAt(0));
        assertEquals("1", started(main, CourseListActivity.class).getStringExtra("courseId"));
        click(recommend.getChildAt(2));
        assertEquals("3", started(main, CourseDetailsActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void myCoursesShowAllDoneAndNotDoneAndOpenLessonsOrDocuments() throws Exception {
        login("13800000001", "123456");
        MainActivity main = studyTab();
        // Pages are found by their pageType argument rather than by their position in the pager,
        // so the order of the pages does not affect these lookups.
        Fragment container = container(main);
        MyCourseFragment videos = page(container, MyCourseFragment.class, MyCourseFragment.TYPE_VIDEO);
        RecyclerView all = courses(videos, MyCourseItemFragment.TYPE_ALL);
        waitFor(() -> all.getChildCount() == 2);
        assertEquals(List.of("民法系统精讲班", "已更新4节", "已完课 0/4节", "民法真题串讲", "已更新2节", "已完课 2/2节"), texts(all));

        // Switches the status filter by the tab's visible text. Each status has its own item
        // fragment and list, which is fetched after the tap.
        click(withText(videos.getView(), "已完成"));
        RecyclerView done = courses(videos, MyCourseItemFragment.TYPE_COMPLETED);
        waitFor(() -> done.getChildCount() == 1);
        assertEquals("民法真题串讲", texts(done).get(0));
        click(withText(videos.getView(), "未完成"));
        RecyclerView notDone = courses(videos, MyCourseItemFragment.TYPE_NOT_COMPLETED);
        waitFor(() -> notDone.getChildCount() == 1);
        assertEquals("民法系统精讲班", texts(notDone).get(0));
        click(notDone.getChildAt(0));
        Intent lessons = started(main, CourseDetailsListActivity.class);
        // Compares both extras in one list so that a failure shows the course id and the pageType
        // together. A pageType of -1 would mean the extra is missing.
        assertEquals(List.of("1", 0), List.of(lessons.getStringExtra("courseId"), lessons.getIntExtra("pageType", -1)));

        // tv_data switches the container to the documents page, whose courses open the same list
        // screen with pageType 2 instead of 0.
        click(main, R.id.tv_data);
        MyCourseFragment docs = page(container, MyCourseFragment.class, MyCourseFragment.TYPE_DOCS);
        RecyclerView docCourses = courses(docs, MyCourseItemFragment.TYPE_ALL);
        waitFor(() -> docCourses.getChildCount() == 2);
        click(docCourses.getChildAt(1));
        Intent documents = started(main, CourseDetailsListActivity.class);
        assertEquals(List.of("4", 2), List.of(documents.getStringExtra("courseId"), documents.getIntExtra("pageType", -1)));
    }

    @Test
    public void withoutLoginMyCoursesAreEmpty() {
        MainActivity main = studyTab();
        MyCourseFragment videos = page(container(main), MyCourseFragment.class, MyCourseFragment.TYPE_VIDEO);
        // Without a login, the item list shows its tvNoData view, and the day's schedule counts
        // zero lessons.
        View empty = page(videos, MyCourseItemFragment.class, MyCourseItemFragment.TYPE_ALL).getView().findViewById(R.id.tvNoData);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        waitFor(() -> "当天共0节课".equals(text(main, R.id.tvScheduleCount)));

        Fragment study = fragment(main, Homepage2Fragment.class);
        // Detaching and then attaching Homepage2Fragment rebuilds its view. The checks that follow
        // require the pagers to still hold 2 and 3 pages after the rebuild.
        main.getSupportFragmentManager().beginTransaction().detach(study).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(study).commitNow();
        assertEquals(2, ((ViewPager) container(main).getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) videos.getView().findViewById(R.id.my_course_vp)).getAdapter().getCount());
    }

    /** The study tab's "my courses" part, a fragment of the layout. */
    private static Fragment container(MainActivity main) {
        return fragment(main, Homepage2Fragment.class).getChildFragmentManager().findFragmentById(R.id.fragmentCourseContainer);
    }

    /** The page of a pager fragment whose argument pageType has the value. */
    private static <T extends Fragment> T page(Fragment parent, Class<T> cls, int pageType) {
        // Searches only the direct children of parent. The first fragment of the class with a
        // matching pageType is returned, and an AssertionError naming the class and value is
        // thrown when none matches.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getArguments().getInt("pageType") == pageType) return cls.cast(f);
        }
        throw new AssertionError(cls + " " + pageType);
    }

    private static RecyclerView courses(MyCourseFragment parent, int status) {
        // status is matched against the item fragment's pageType, so TYPE_ALL, TYPE_COMPLETED and
        // TYPE_NOT_COMPLETED each select their own list.
        return page(parent, MyCourseItemFragment.class, status).getView().findViewById(R.id.rv_course_item);
    }

    @Test
    public void timetableShowsDotsAndADaysEntriesAddsAndDeletesOne() throws Exception {
        login("13800000001", "123456");
        MainActivity main = studyTab();
        click(main, R.id.tv_all);
        // tv_all opens the timetable. The list adapter reports three rows, and only its last four
        // texts, the two times and their contents, are compared.
        CourseTableActivity table = next(main, CourseTableActivity.class);
        ListView entries = table.findViewById(R.id.listView);
        waitFor(() -> entries.getAdapter().getCount() == 3);
        assertEquals(List.of("09:00:00", "复习民法总则", "20:00:00", "做民法真题20道"),
                texts(entries).subList(texts(entries).size() - 4, texts(entries).size()));
        // seeded entries lie 0, 1, -2 and 3 days from today
        Set<Integer> seeded = new TreeSet<>();
        // Keeps only the offsets that stay in the current month, because dots() reads only this
        // month's cells. On the 30th of a 30-day month, +1 and +3 fall into the next month and are
        // dropped.
        for (int offset : new int[]{0, 1, -2, 3}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, offset);
            if (c.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) seeded.add(c.get(Calendar.DAY_OF_MONTH));
        }
        RecyclerView month = month(table);
        waitFor(() -> dots(month).equals(seeded));

        // The new entry goes on the first day of the month without a seeded entry. With seeded
        // days {1, 2, 5}, the loop stops at 3.
        int free = 1;
        while (seeded.contains(free)) free++;
        click(table, R.id.ivAddCourse);
        Intent addIntent = started(table, AddLearnCourseActivity.class);
        // Robolectric only records the started intent, so the add screen is built by hand from
        // that intent.
        AddLearnCourseActivity add = Robolectric.buildActivity(AddLearnCourseActivity.class, addIntent).setup().get();
        click(add, R.id.llChooseDate);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the dialog's NumberPickers depth first, and the third one found is set to the
        // free day.
        pickers(picker.getWindow().getDecorView(), wheels);
        wheels.get(2).setValue(free);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) add.findViewById(R.id.etContent)).setText("背诵刑法总则");
        click(add, R.id.tvConfirm);
        assertTrue(add.isFinishing());
        // Hands the add screen's result back to the timetable by hand, since Robolectric does not
        // route activity results from one activity to another.
        shadowOf(table).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Set<Integer> added = new TreeSet<>(seeded);
        added.add(free);
        waitFor(() -> dots(month).equals(added));

        // Selecting the free day must show two rows, one of which holds the new entry's text.
        click(cell(month, free));
        waitFor(() -> entries.getAdapter().getCount() == 2);
        assertTrue(texts(entries).contains("背诵刑法总则"));
        // Calls the long-click listener directly for position 1 and then confirms in the custom
        // dialog. Afterwards the list and the dots must return to the seeded state.
        entries.getOnItemLongClickListener().onItemLongClick(entries, entries.getChildAt(1), 1, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_custom_dialog));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> entries.getAdapter().getCount() == 1 && dots(month).equals(seeded));

        // a tap on a day after the dots are set anew, before the month is laid out again, is let go
        ((CalendarAdapter) month.getAdapter()).setDotData(null);
        // The test passes as long as this tap throws nothing.
        click(cell(month, free));
    }

    private static RecyclerView month(CourseTableActivity table) {
        // Each page's view carries its position as its id, so the current month grid is found by
        // the pager's current item.
        ViewPager pager = table.findViewById(R.id.viewPager);
        return pager.findViewById(pager.getCurrentItem());
    }

    private static View cell(RecyclerView month, int day) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Monday, so day 1 sits in the column of the month's first weekday. For
        // a month starting on Wednesday (DAY_OF_WEEK 4), day 1 is at (4+5)%7 = 2 and day 10 is at
        // index 11.
        return month.getChildAt((first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1);
    }

    private static Set<Integer> dots(RecyclerView month) {
        // Advances the main looper by 200 ms before reading, so pending updates reach the cells.
        // This happens on every waitFor poll that calls dots.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Set<Integer> days = new TreeSet<>();
        // Loops over every day of the current month, so the pager is expected to show today's
        // month.
        for (int day = 1; day <= Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            if (cell(month, day).findViewById(R.id.dot).getVisibility() == View.VISIBLE) days.add(day);
        }
        return days;
    }

    private static void pickers(View v, List<NumberPicker> out) {
        // Adds pickers in layout order and recurses into every other ViewGroup. A picker's own
        // children are not searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }
}
