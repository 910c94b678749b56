package com.galririo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galririo.app.common.config.network.ApiService;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.work.ui.UserManager;
import com.galririo.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the tests: a fresh stand-in server on 127.0.0.1 for each test, the app pointed at it; and the helpers the
 * tests share (taps, texts, the screen a tap starts, gestures, direct calls of the server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    /** The screens a test opened with open or next, closed after it so they take no later test's events. */
    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        RetrofitHelper.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) close(opened.get(i).get());
        opened.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from RxJava's io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in through the server's login endpoint and the app's UserManager, as LoginPresenter does. */
    protected void login(String account, String pwd) throws Exception {
        StringRespond respond = call(RetrofitHelper.service().login(body("account", account, "pwd", pwd)));
        String uid = new org.json.JSONObject(respond.data).getString("uid");
        UserManager.instance().login(uid, respond.data);
    }

    protected static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the confirm button of the latest (custom) dialog. */
    protected static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_custom_dialog));
    }

    /** The activity built from the intent and set up; closed after the test. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        waitFor(() -> true);
        return c.get();
    }

    /** Leaves an opened screen, to its onDestroy. */
    protected static void close(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a && !a.isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** The intent of the activity from started next (waited for), checked to be of the class. */
    protected static Intent started(Activity from, Class<?> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity from started next, of the class, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    /** The fragments of a class anywhere below the activity, in the order they were added. */
    protected static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> cls) {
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

    /** The first fragment of a class below the activity. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        List<T> all = fragments(a, cls);
        if (all.isEmpty()) throw new AssertionError("no " + cls);
        return all.get(0);
    }

    /** The view of page i of a pager of fragments. */
    protected static View pageView(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Measures and lays out a view 720 px wide and height px tall. */
    protected static void layOut(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, height);
    }

    /** The row view of an adapter position, after laying the list out tall enough to show every row. */
    protected static View item(RecyclerView rv, int position) {
        layOut(rv, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of rows of the list id under root; -1 before it has an adapter. */
    protected static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    protected static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Every shown text under a view, one a line, after laying it out height px tall. */
    protected static String shown(View root, int height) {
        layOut(root, height);
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** A drag from (x, fromY) to (x, toY) on a view, as a pull up at a list's end that loads its next page. */
    protected static void swipe(View v, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
        waitFor(() -> true);
    }

    /** A JSON request body of keys and values, as the presenters make it. */
    protected static RequestBody body(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(map));
    }

    /** The server's reply to a direct call. */
    protected static StringRespond call(Observable<String> call) throws Exception {
        return StringRespond.parseFromJsonString(call.blockingFirst());
    }

    protected static StringRespond call(Function<ApiService, Observable<String>> api) throws Exception {
        return call(api.apply(RetrofitHelper.service()));
    }
}
