package com.galririo.app.forum;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.BBsItemFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Jobs F1-F4: posts by category, a post with comment / praise / collect, publishing, my posts. */
public class ForumTest extends AppTest {

    /** The fragments of a class anywhere below the activity, in the order they were added. */
    static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> cls) {
        List<T> out = new ArrayList<>();
        collect(a.getSupportFragmentManager(), cls, out);
        return out;
    }

    private static <T extends Fragment> void collect(FragmentManager fm, Class<T> cls, List<T> out) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) out.add(cls.cast(f));
            collect(f.getChildFragmentManager(), cls, out);
        }
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    static int count(Fragment f) {
        RecyclerView rv = list(f);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The text of view id in the list's row at position (bound as the user sees it). */
    static String rowText(Fragment f, int position, int id) {
        RecyclerView rv = list(f);
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls up there (load more). */
    static void pullUp(Fragment f) {
        list(f).scrollToPosition(count(f) - 1);
        waitFor(() -> !list(f).canScrollVertically(1));
        View v = f.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static MainActivity forumTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_3).performClick();
        waitFor(() -> fragments(main, BBsItemFragment.class).size() == 5 && count(fragments(main, BBsItemFragment.class).get(0)) > 0);
        return main;
    }

    @Test
    public void postsByCategoryTabArePaged() {
        MainActivity main = forumTab();
        TabLayout tabs = main.findViewById(R.id.bbs_tabs);
        assertEquals("全部", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_content)).getText());
        assertEquals("刑法", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_content)).getText());
        List<BBsItemFragment> pages = fragments(main, BBsItemFragment.class);
        BBsItemFragment all = pages.get(0);
        assertEquals(10, count(all));
        assertEquals("表见代理需要哪些要件？", rowText(all, 0, R.id.tvTitle));
        assertEquals("民法", rowText(all, 0, R.id.tvCategory));
        assertEquals("张三", rowText(all, 0, R.id.tvNickname));
        pullUp(all);
        waitFor(() -> count(all) == 13);
        assertEquals("正当防卫的限度怎样判断？", rowText(all, 12, R.id.tvTitle));
        assertEquals("2", rowText(all, 12, R.id.tvPraiseCount));
        assertEquals("2", rowText(all, 12, R.id.tvCommentCount));

        tabs.getTabAt(1).select();
        BBsItemFragment criminal = pages.get(1);
        waitFor(() -> count(criminal) == 4);
        for (int i = 0; i < 4; i++) assertEquals("刑法", rowText(criminal, i, R.id.tvCategory));
    }
}
