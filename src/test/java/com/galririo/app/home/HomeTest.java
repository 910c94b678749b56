/*
 * Drives the home tab and the screens it opens against the test server: notices, banners, courses,
 * interpretations, the law library and search, the share sheet and customer service. It then calls
 * the article and law endpoints directly to check paging and refusals. Most job tests start with
 * home(), which builds MainActivity, keeps it in main and waits for the notice flipper to fill, so
 * started-activity checks read from that activity. Tests that need a failing network or changed
 * data point RetrofitHelper at another address or edit server.store before acting.
 */
package com.galririo.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.config.network.ApiService;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.widgets.MyWebViewActivity;
import com.galririo.app.common.widgets.ShareDialog;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.goods.activity.InterpretationListActivity;
import com.galririo.app.work.ui.goods.activity.LawClassifyActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;
import com.galririo.app.work.ui.home.activity.LawDetailActivity;
import com.galririo.app.work.ui.home.activity.LawRegtlationActivity;
import com.galririo.app.work.ui.home.activity.LawSearchActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage1Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/** Jobs B1–B9: the home tab, articles, laws and web pages; with the rules they rest on. */
@SuppressWarnings("unchecked")
public class HomeTest extends AppTest {

    /**
     * Set by home() or directly by a test; the activities a test opens are taken from it.
     */
    private MainActivity main;

    // ---- helpers ----

    private static View row(View root, int id, int position) {
        // The child at position of the list with that id, through the AppTest item helper.
        return item(root.findViewById(id), position);
    }

    /**
     * The URL last handed to the page's WebView, as recorded by Robolectric's shadow; fetch reads
     * that URL to check the page's content.
     */
    private static String loadedUrl(MyWebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
    }

    /**
     * Reads the whole response as UTF-8 text; try-with-resources closes the stream even when
     * reading throws.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A pull up at the end of the list (laid out whole, so it is at its end), as a user asks for the next page. */
    private static void pullUp(View layout, int listId) {
        // Unlike the forum pullUp, no scrolling is needed: the layout itself puts the list at its
        // end before the swipe.
        layOut(layout.findViewById(listId), 8000);
        swipe(layout, 100, 1000, 100);
    }

    /**
     * The flipper gaining children marks the home data as loaded, because its children come from
     * the server's bulletins; b1 adds one and sees a fourth.
     */
    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = fragment(main, Homepage1Fragment.class).getView();
        waitFor(() -> ((ViewFlipper) root.findViewById(R.id.flipper)).getChildCount() > 0);
        return root;
    }

    /** A direct call of an endpoint that takes a JSON body, as the presenters make it. */
    private static StringRespond call(String api, String... keyValues) throws Exception {
        // The endpoint is looked up by name as an ApiService method taking one RequestBody and
        // invoked on the Retrofit service. The cast to Object[] passes the pairs as the varargs
        // array itself, so every value goes as a string, e.g. page "2".
        return call((Observable<String>) ApiService.class.getMethod(api, RequestBody.class)
                .invoke(RetrofitHelper.service(), body((Object[]) keyValues)));
    }

    // ---- jobs ----

    @Test
    public void b1HomeTabShowsEverySectionAndPullReloads() {
        View home = home();
        ViewFlipper flipper = home.findViewById(R.id.flipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals("新版题库已上线", text(flipper.getChildAt(1), R.id.tv_view));
        assertEquals(3, ((Banner) home.findViewById(R.id.home_banner)).getRealCount());
        assertEquals(6, count(home, R.id.rvCourse));
        assertEquals("主观题", text(row(home, R.id.rvCourse, 1), R.id.tvTitle));
        assertEquals("案例分析", text(row(home, R.id.rvCourse, 1), R.id.tvDesc));
        assertEquals(4, count(home, R.id.rv_Interpretation));
        assertEquals("侵权责任编：高空抛物责任", text(row(home, R.id.rv_Interpretation, 0), R.id.tvTitle));
        assertEquals("25条", text(home, R.id.h1_law_more));
        assertEquals("刑法", text(row(home, R.id.rv_law, 1), R.id.tvTitle));
        assertEquals(server.url("home/service.html"), ServiceHelper.serviceLink);

        // A bulletin stored on the server and a refresh show that the flipper is rebuilt from new
        // data: 3 children become 4, with the new one at index 3.
        JsonObject bulletin = new JsonObject();
        bulletin.addProperty("title", "周末直播答疑");
        server.store.add("bulletins", bulletin);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> flipper.getChildCount() == 4);
        assertEquals("周末直播答疑", text(flipper.getChildAt(3), R.id.tv_view));
    }

    @Test
    public void b1FailedLoadShowsRetryWhichReloads() {
        // serviceLink is static, so it is cleared first; a link kept from an earlier test would
        // otherwise let the service icon open a page.
        ServiceHelper.serviceLink = null;
        // With the base URL on a local port, the home request fails and the state layout shows its
        // retry button.
        RetrofitHelper.setBaseUrl("http://127.0.0.1:1/api/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, Homepage1Fragment.class).getView();
        waitFor(() -> home.findViewById(R.id.data_state_layout_try_again) != null
                && home.findViewById(R.id.data_state_layout_try_again).isShown());
        // Without the home data there is no service link yet.
        click(home.findViewById(R.id.ivService));
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());

        // After the server is restored, retry reloads the page: the flipper gets its 3 notices and
        // the refresh layout is shown again.
        RetrofitHelper.setBaseUrl(server.baseUrl());
        click(home.findViewById(R.id.data_state_layout_try_again));
        waitFor(() -> ((ViewFlipper) home.findViewById(R.id.flipper)).getChildCount() == 3);
        assertTrue(home.findViewById(R.id.refreshLayout).isShown());
    }

    @Test
    public void b2BannersAndActivityOpenTheirPages() throws Exception {
        View home = home();
        Banner banner = home.findViewById(R.id.home_banner);
        BannerAdapter adapter = banner.getAdapter();
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which serves here
        // as the parent for new holders.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int real = 0; real < 3; real++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(pages, 0);
            // getItemCount() can exceed the 3 real banners, so positions are bound one by one
            // until the holder's banner_pos_key tag equals the wanted real index.
            for (int p = 0; p < adapter.getItemCount(); p++) {
                adapter.bindViewHolder(holder, p);
                if ((Integer) holder.itemView.getTag(com.youth.banner.R.id.banner_pos_key) == real) break;
            }
            click(holder.itemView);
            // Banner 0 opens a web page with its title and URL, banner 1 opens course 1, and
            // banner 2 starts nothing.
            if (real == 0) {
                MyWebViewActivity page = next(main, MyWebViewActivity.class);
                assertEquals("春季法考冲刺班", text(page, R.id.tv_title));
                assertEquals(server.url("home/banner1.html"), loadedUrl(page));
                assertTrue(fetch(loadedUrl(page)).contains("报名即送全套讲义"));
            } else if (real == 1) {
                assertEquals("1", started(main, CourseDetailsActivity.class).getStringExtra("courseId"));
            } else {
                assertEquals(null, shadowOf(main).getNextStartedActivity());
            }
        }
        // The activity block opens its own web page, checked by title and content.
        click(home.findViewById(R.id.llActivityContainer));
        MyWebViewActivity page = next(main, MyWebViewActivity.class);
        assertEquals("每日打卡领积分", text(page, R.id.tv_title));
        assertTrue(fetch(loadedUrl(page)).contains("连续打卡七天"));
    }

    @Test
    public void b3CourseMenuOpensAListOrACourse() {
        View home = home();
        click(row(home, R.id.rvCourse, 1));
        Intent list = started(main, CourseListActivity.class);
        assertEquals("主观题", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("courseId"));
        click(row(home, R.id.rvCourse, 4));
        assertEquals("2", started(main, CourseDetailsActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void b4ReadAnInterpretationFromTheHomeTab() throws Exception {
        View home = home();
        click(row(home, R.id.rv_Interpretation, 2));
        // The page starts some time after the click, so the test waits until a started activity is
        // queued before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyWebViewActivity page = next(main, MyWebViewActivity.class);
        assertEquals("刑事诉讼中的认罪认罚从宽", text(page, R.id.tv_title));
        assertEquals(server.url("home/articles/5.html"), loadedUrl(page));
        assertTrue(fetch(loadedUrl(page)).contains("刑事诉讼中的认罪认罚从宽"));
        assertTrue(page.findViewById(R.id.web_share).isShown());
    }

    @Test
    public void b5MoreInterpretationsByCategoryAndReadOneCountsAVisit() {
        View home = home();
        click(home.findViewById(R.id.more_read));
        InterpretationListActivity list = next(main, InterpretationListActivity.class);
        TabLayout tabs = list.findViewById(R.id.inter_list_tab);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("民法解读", text(tabs.getTabAt(1).getCustomView(), R.id.tab_content));
        ViewPager pager = list.findViewById(R.id.viewPager);
        waitFor(() -> count(pageView(list, 0), R.id.recyclerView) == 7);

        tabs.getTabAt(2).select();
        waitFor(() -> count(pageView(list, 2), R.id.recyclerView) == 2);
        // Selecting tab 2 also moves the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        View page = pageView(list, 2);
        assertEquals("刑事诉讼中的认罪认罚从宽", text(row(page, R.id.recyclerView, 0), R.id.tvTitle));
        assertEquals("57", text(row(page, R.id.recyclerView, 0), R.id.tvReadCount));
        assertEquals("2024-03-15", text(row(page, R.id.recyclerView, 0), R.id.tvDate));

        click(row(page, R.id.recyclerView, 0));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        MyWebViewActivity web = next(list, MyWebViewActivity.class);
        assertEquals(server.url("home/articles/5.html"), loadedUrl(web));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> "58".equals(text(row(page, R.id.recyclerView, 0), R.id.tvReadCount)));
    }

    /**
     * The page view at index i of the list's ViewPager, through the AppTest helper that takes the
     * pager.
     */
    private static View pageView(InterpretationListActivity list, int i) {
        return pageView((ViewPager) list.findViewById(R.id.viewPager), i);
    }

    @Test
    public void b6ShareAnArticleGoesToTheShareServiceWhichSharesNothing() {
        View home = home();
        click(row(home, R.id.rv_Interpretation, 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyWebViewActivity web = next(main, MyWebViewActivity.class);
        click(web.findViewById(R.id.web_share));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet's views sit under the dialog window's decor view, so lookups start there.
        View sheet = dialog.getWindow().getDecorView();
        assertEquals("侵权责任编：高空抛物责任", text(sheet, R.id.share_title));
        assertEquals(3, count(sheet, R.id.rv_share_item));
        click(row(sheet, R.id.rv_share_item, 1));
        assertEquals("未能分享到微信：分享服务不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The article is withdrawn while the page is open: the server's refusal is shown.
        server.store.all("articles").remove(server.store.find("articles", "id", "7"));
        // The second tap asks the server again, so the removal above shows as the refusal toast,
        // which is waited for.
        click(web.findViewById(R.id.web_share));
        waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void b7LawLibraryCategoriesPagedLawsAndALawsText() throws Exception {
        View home = home();
        click(home.findViewById(R.id.h1_law_more));
        LawRegtlationActivity categories = next(main, LawRegtlationActivity.class);
        waitFor(() -> count(categories.getWindow().getDecorView(), R.id.recyclerView) == 3);
        View first = row(categories.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertEquals("民商法", text(first, R.id.tvTitle));
        click(first);

        LawClassifyActivity laws = next(categories, LawClassifyActivity.class);
        View root = laws.getWindow().getDecorView();
        assertEquals("民商法", text(root, R.id.tvTitleBarTitle));
        waitFor(() -> count(root, R.id.rv_law_classify) == 20);
        pullUp(laws.findViewById(R.id.refreshLayout), R.id.rv_law_classify);
        waitFor(() -> count(root, R.id.rv_law_classify) == 21);
        assertEquals("中华人民共和国城市房地产管理法", text(row(root, R.id.rv_law_classify, 20), R.id.tvTitle));
        pullUp(laws.findViewById(R.id.refreshLayout), R.id.rv_law_classify);
        waitFor(() -> hasText(root, "没有更多数据了"));
        assertEquals(21, count(root, R.id.rv_law_classify));

        // Row 1, the company law, opens a detail page that loads laws/2.html, whose content is
        // fetched and checked.
        View second = row(root, R.id.rv_law_classify, 1);
        assertEquals("中华人民共和国公司法", text(second, R.id.tvTitle));
        click(second);
        LawDetailActivity detail = next(laws, LawDetailActivity.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.url("home/laws/2.html"), url);
        assertTrue(fetch(url).contains("中华人民共和国公司法"));
    }

    /**
     * Depth-first walk of the view tree for a TextView whose whole text equals s; a partial match
     * does not count.
     */
    private static boolean hasText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    @Test
    public void b8SearchLawsMarksTheKeywordAndKeepsHistory() {
        LawRegtlationActivity categories = Robolectric.buildActivity(LawRegtlationActivity.class).setup().get();
        click(categories.findViewById(R.id.sreen_fragment_main_search));
        LawSearchActivity search = next(categories, LawSearchActivity.class);
        View root = search.getWindow().getDecorView();
        click(search.findViewById(R.id.tvClearHistory));
        EditText box = search.findViewById(R.id.etContent);

        // Blank input is refused with a toast, read at once.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("诉讼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results hide the history. The row 1 title is a Spanned, and its first
        // ForegroundColorSpan covers exactly the keyword 诉讼.
        waitFor(() -> count(root, R.id.recyclerView) == 2);
        assertEquals(View.GONE, search.findViewById(R.id.llHistory).getVisibility());
        TextView title = row(root, R.id.recyclerView, 1).findViewById(R.id.tvTitle);
        assertEquals("中华人民共和国行政诉讼法", title.getText().toString());
        Spanned marked = (Spanned) title.getText();
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        assertEquals("诉讼", marked.subSequence(marked.getSpanStart(span), marked.getSpanEnd(span)).toString());

        box.setText("公司");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(root, R.id.recyclerView) == 1);
        // Emptying the box shows history again, newest first: 公司, then 诉讼. Tapping the older entry
        // runs that search again and gives 2 rows.
        box.setText("");
        assertTrue(search.findViewById(R.id.llHistory).isShown());
        assertEquals(2, count(root, R.id.rvSearchHistory));
        assertEquals("公司", text(row(root, R.id.rvSearchHistory, 0), R.id.tvTitle));
        click(row(root, R.id.rvSearchHistory, 1));
        waitFor(() -> count(root, R.id.recyclerView) == 2);
        // The text is cleared before the history, so the history list can be counted at 0 entries.
        click(search.findViewById(R.id.ivClearText));
        click(search.findViewById(R.id.tvClearHistory));
        assertEquals(0, count(root, R.id.rvSearchHistory));
    }

    @Test
    public void b9ServiceOpensTheLinkFromTheHomeDataOnEveryTabAndTheCourseList() throws Exception {
        // Each fragment with a view is taken as a tab with a service icon, ivService or else
        // ivMessage. Each must open the same link, and there must be 5 such fragments.
        home();
        String link = server.url("home/service.html");
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == null) continue;
            View icon = f.getView().findViewById(R.id.ivService);
            if (icon == null) icon = f.getView().findViewById(R.id.ivMessage);
            tabs++;
            click(icon);
            MyWebViewActivity page = next(main, MyWebViewActivity.class);
            assertEquals("在线客服", text(page, R.id.tv_title));
            assertEquals(link, loadedUrl(page));
        }
        assertEquals(5, tabs);
        assertTrue(fetch(link).contains("工作时间"));
        // The course list's discount button opens the same service link.
        click(row(fragment(main, Homepage1Fragment.class).getView(), R.id.rvCourse, 0));
        CourseListActivity courses = next(main, CourseListActivity.class);
        click(courses.findViewById(R.id.llApplyDiscount));
        assertEquals(link, loadedUrl(next(courses, MyWebViewActivity.class)));
    }

    // ---- rules ----

    @Test
    public void serverFiltersPagesAndRefusesWrongInput() throws Exception {
        // Page 2 of cid 1 at 2 per page returns 1 article, so cid 1 holds 3. Unknown ids return
        // their messages, and a missing article also sets code 400.
        StringRespond r = call("getArticleList", "cid", "1", "page", "2", "limit", "2");
        assertEquals(1, new Gson().fromJson(r.data, Object[].class).length);
        assertTrue(r.data.contains("民法典合同编要点解读"));
        assertEquals("分类不存在", call("getArticleList", "cid", "9").msg);
        r = call("getArticleDetails", "id", "99");
        assertEquals(400, r.code);
        assertEquals("文章不存在", r.msg);
        assertEquals("法规分类不存在", call("getLawItems", "lid", "9").msg);
        // Law category 2 returns 2 laws within a page of 20. A blank keyword is refused, and a
        // keyword with no match returns an empty array.
        assertEquals(2, new Gson().fromJson(call("getLawItems", "lid", "2", "page", "1", "limit", "20").data, Object[].class).length);
        assertEquals("请输入搜索内容", call("lawSearch", "keyword", " ").msg);
        assertEquals("[]", call("lawSearch", "keyword", "婚姻").data);
    }
}
