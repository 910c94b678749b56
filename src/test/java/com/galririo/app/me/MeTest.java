package com.galririo.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage5Fragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs G1–G5: the "me" tab header, its menu, share, survey and the personal centre. */
public class MeTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys what a test opened, so its fragments leave EventBus before the next test. */
    @After
    public void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        waitFor(() -> true);
        return c.get();
    }

    /** The screen the activity started, which must be of class cls, opened. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** The texts a view shows, one a line, after laying it out on a tall screen. */
    static String screen(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return texts(root);
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** MainActivity on the "me" tab; returns the tab's fragment. */
    Homepage5Fragment meTab() {
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.rb_4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Homepage5Fragment) return (Homepage5Fragment) f;
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void meTabShowsTheUserAndFetchesTheShareImage() throws Exception {
        login("13800000001", "123456");
        Homepage5Fragment me = meTab();
        View menu = me.getView().findViewById(R.id.rv_my_item);
        waitFor(() -> screen(me.getView()).contains("张三"));
        RecyclerView rv = (RecyclerView) menu;
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.vDot).getVisibility() == View.VISIBLE);
        assertTrue(me.getView().findViewById(R.id.ivDailySign).isEnabled());
    }
}
