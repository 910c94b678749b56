/*
 * Drives MainActivity under Robolectric through one test that checks the tab bar, switches tabs,
 * and checks the exit rule. It first checks that the pager and the radio group both hold five
 * entries, with the expected titles in order. It then moves the pager by a radio click and by a
 * posted HomeTabIndexEvent. Last, it checks that the first back press only shows a toast and the
 * second finishes the activity.
 */
package com.galririo.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.work.events.HomeTabIndexEvent;
import com.galririo.app.work.ui.home.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job A1: the start screen's five tabs, switching them, and leaving with back twice. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, tabs.getChildCount());
        String[] titles = {"首页", "学习", "题库", "论坛", "我的"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.rb_2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The event goes through the default EventBus, and the asserts below check that both the
        // pager and the checked radio button follow it to index 4.
        EventBus.getDefault().post(new HomeTabIndexEvent(4));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_4)).isChecked());

        // The first press must leave the activity running, with the toast as the only effect;
        // isFinishing turns true only on the second call.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
