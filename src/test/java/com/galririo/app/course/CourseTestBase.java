package com.galririo.app.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galririo.app.AppTest;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the course tests: what a view shows, clicks, and the screen a click starts. */
abstract class CourseTestBase extends AppTest {

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The shown view under root whose text is exactly text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The next activity a started, checked to be of the class. */
    static Intent next(Activity a, Class<?> cls) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment parent, Class<T> cls, int index) {
        List<T> found = new ArrayList<>();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) found.add((T) f);
        return found.get(index);
    }
}
