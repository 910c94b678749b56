package com.galririo.app.question;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import androidx.fragment.app.Fragment;

import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.HomePage3Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs C1-C10: the question bank tab and the screens it opens. */
public class QuestionBankTest extends AppTest {

    /** Every shown text of the screen, after a layout pass, one per line. */
    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    static String shown(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void overviewShowsObjectiveThenSubjective() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_2);
        View tab = tab(main);
        waitFor(() -> shown(tab).contains("行政法"));
        // last practised: 犯罪构成 of 刑法, 2 of its 5 questions done; 1 wrong answer in 刑法, 1 in 民法
        assertTrue(shown(tab).contains("上次练习\n刑法\n犯罪构成\n"));
        assertTrue(shown(tab).contains("2/5\n"));
        assertTrue(shown(tab).contains("错题本\n2道\n收藏\n1道\n笔记\n1道\n刑法\n2/7\n民法\n1/4\n行政法\n0/1\n历年真题\n1/3"));

        click(main, R.id.tv_sub_topic);
        waitFor(() -> shown(tab).contains("刑法主观题"));
        assertTrue(shown(tab).contains("民法主观题\n案例分析：合同、物权与侵权责任\n真题: 2 题\n"));
        assertTrue(shown(tab).endsWith("历年真题\n2\n"));
        assertFalse(shown(tab).contains("错题本"));
    }

    static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomePage3Fragment) return f.getView();
        throw new AssertionError("no question bank tab");
    }
}
