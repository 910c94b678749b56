/*
 * Drives the forum screens under Robolectric against the test server inherited from AppTest, and
 * then calls the forum endpoints directly to check how the server refuses bad input. Static
 * helpers open the forum tab of MainActivity, read a list row by binding a fresh view holder, pull
 * up to load more, and open My posts with one of its tabs. The tests chain these helpers and log
 * in first where an action needs a user. Tests that publish, praise, collect or comment then read
 * the changed data back through the screens or the details endpoint.
 */
package com.galririo.app.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.work.ui.home.activity.BBSDetailsActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.activity.MyBBSActivity;
import com.galririo.app.work.ui.home.activity.PublishProblemActivity;
import com.galririo.app.work.ui.home.fragment.BBsItemFragment;
import com.galririo.app.work.ui.home.fragment.MyPostFragment;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs F1-F4: posts by category, a post with comment / praise / collect, publishing, my posts. */
public class ForumTest extends AppTest {

    /**
     * The forum list inside a fragment's view; getView() is null until the fragment has a view, so
     * callers use this only on pages that are already shown.
     */
    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Row count of that list, through the AppTest count helper that takes a root view and a list
     * id.
     */
    static int count(Fragment f) {
        return count(f.getView(), R.id.recyclerView);
    }

    /** The text of view id in the list's row at position (bound as the user sees it). */
    static String rowText(Fragment f, int position, int id) {
        RecyclerView rv = list(f);
        // A new holder is created and bound instead of looked up, so any position can be read even
        // when its row is not laid out. The view type is asked for first so that the holder uses
        // that row's layout.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls up there (load more). */
    static void pullUp(Fragment f) {
        // Scrolling to the last row and waiting until the list can no longer scroll down puts it
        // at its end, so the swipe on the refresh layout is taken as a load-more pull rather than
        // a plain scroll.
        list(f).scrollToPosition(count(f) - 1);
        waitFor(() -> !list(f).canScrollVertically(1));
        swipe(f.getView().findViewById(R.id.refreshLayout), 100, 600, 100);
    }

    /**
     * Builds a new MainActivity on each call and clicks the forum radio button. It waits until all
     * five category pages exist and the first has rows, so callers can read lists straight away.
     */
    static MainActivity forumTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_3).performClick();
        waitFor(() -> fragments(main, BBsItemFragment.class).size() == 5 && count(fragments(main, BBsItemFragment.class).get(0)) > 0);
        return main;
    }

    /**
     * F1: checks the tab titles and the first page of 10 rows in 全部. Then a failed load-more and a
     * successful one, then the 刑法 tab filtered to its own posts.
     */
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
        // With the base URL moved to a local port, the load-more request goes nowhere the test
        // serves. The wait below passes only once the loading footer is gone, so the list must
        // recover from the failure instead of staying in loading.
        RetrofitHelper.setBaseUrl("http://127.0.0.1:1/api/");
        pullUp(all);
        waitFor(() -> !shown(all.getView(), 1200).contains("正在加载..."));
        // Back on the test server, the same pull loads the next page: 10 + 3 rows make 13. Row 12,
        // the last, carries praise and comment counts of 2.
        RetrofitHelper.setBaseUrl(server.baseUrl());
        pullUp(all);
        waitFor(() -> count(all) == 13);
        assertEquals("正当防卫的限度怎样判断？", rowText(all, 12, R.id.tvTitle));
        assertEquals("2", rowText(all, 12, R.id.tvPraiseCount));
        assertEquals("2", rowText(all, 12, R.id.tvCommentCount));

        // The test takes pages.get(1) as the page of tab 1. Selecting the tab loads it, and each
        // of its 4 rows must carry the 刑法 category.
        tabs.getTabAt(1).select();
        BBsItemFragment criminal = pages.get(1);
        waitFor(() -> count(criminal) == 4);
        for (int i = 0; i < 4; i++) assertEquals("刑法", rowText(criminal, i, R.id.tvCategory));
    }

    /**
     * Clicks a row's laid-out view. findViewHolderForAdapterPosition gives null for rows not laid
     * out, so callers wait for that holder first.
     */
    static void clickRow(RecyclerView rv, int position) {
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The colour the user sees in the middle of an icon. */
    static int colour(ImageView v) {
        // The drawable is set to fill a 22 by 22 ARGB bitmap and drawn into it, and the centre
        // pixel at (11, 11) is returned as an ARGB int. Tests compare it with literals such as
        // 0xff333333 and 0xffff9600.
        Bitmap b = Bitmap.createBitmap(22, 22, Bitmap.Config.ARGB_8888);
        v.getDrawable().setBounds(0, 0, 22, 22);
        v.getDrawable().draw(new Canvas(b));
        return b.getPixel(11, 11);
    }

    /**
     * F2, with native graphics so the drawing in colour gives real pixels: a logged-in user opens
     * the second 刑法 post and sees the expert answer. The user then comments, praises and collects,
     * and each action changes a count, a toast or an icon colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithAnswerIsCommentedPraisedAndCollected() throws Exception {
        login("13800000001", "123456");
        MainActivity main = forumTab();
        ((TabLayout) main.findViewById(R.id.bbs_tabs)).getTabAt(1).select();
        BBsItemFragment criminal = fragments(main, BBsItemFragment.class).get(1);
        waitFor(() -> count(criminal) == 4 && list(criminal).findViewHolderForAdapterPosition(1) != null);
        clickRow(list(criminal), 1);
        BBSDetailsActivity post = next(main, BBSDetailsActivity.class);
        waitFor(() -> text(post, R.id.tvQuestionContent).equals("自首与坦白有什么区别？"));
        assertEquals("张三", text(post, R.id.tvNickname));
        assertEquals("陈老师", text(post, R.id.tvExpertNickname));
        assertTrue(text(post, R.id.tvExpertAnswer).startsWith("自首要求自动投案"));
        assertEquals(View.VISIBLE, post.findViewById(R.id.llAnswerLayout).getVisibility());
        assertEquals("0", text(post, R.id.tvPraiseCount));
        assertEquals(0xff333333, colour(post.findViewById(R.id.ivPraise)));

        // The comment box is the latest shown dialog. Confirming it posts the text, after which
        // the comment list holds one item and the comment count reads 1.
        click(post.findViewById(R.id.llComment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content_comments_dialog)).setText("学到了");
        click(dialog.findViewById(R.id.tv_confirm_comments_dialog));
        RecyclerView comments = post.findViewById(R.id.rv_comments);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        waitToast("评论成功");
        // Praising raises the count from 0 to 1 and moves the praise icon's centre pixel from
        // 0xff333333 to 0xffff9600.
        click(post.findViewById(R.id.llPraise));
        waitFor(() -> text(post, R.id.tvPraiseCount).equals("1"));
        assertEquals("1", text(post, R.id.tvCommentCount));
        assertEquals(0xffff9600, colour(post.findViewById(R.id.ivPraise)));
        click(post.findViewById(R.id.llCollect));
        waitToast("收藏成功");
        // Collecting is confirmed by its toast and then by the collect icon taking the same
        // 0xffff9600 centre pixel as a praised icon.
        waitFor(() -> colour(post.findViewById(R.id.ivCollect)) == 0xffff9600);
        assertEquals("学到了", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvComment)).getText());
    }

    /**
     * Goes through forumTab, so each call builds a fresh MainActivity and a fresh My posts screen
     * whose lists load again.
     */
    static MyBBSActivity myPosts() {
        MainActivity main = forumTab();
        click(main.findViewById(R.id.tv_my_bbs));
        return next(main, MyBBSActivity.class);
    }

    /** The page of a tab of My posts, selected and loaded. */
    static MyPostFragment myTab(MyBBSActivity my, int tab, int rows) {
        ((TabLayout) my.findViewById(R.id.my_bbs_tabs)).getTabAt(tab).select();
        // The test takes the fragment at index tab as that tab's page, and waits until its list
        // holds exactly rows rows.
        MyPostFragment page = fragments(my, MyPostFragment.class).get(tab);
        waitFor(() -> count(page) == rows);
        return page;
    }

    /**
     * F3: a user chooses category row 2 on the publish screen and posts a question. The question
     * then shows first in Not replied and first in forum tab 3, under the author 王五.
     */
    @Test
    public void publishedQuestionShowsInItsCategoryAndNotReplied() throws Exception {
        login("13800000003", "abc123");
        MyBBSActivity my = myPosts();
        click(my.findViewById(R.id.tv_my_bbs_quest));
        PublishProblemActivity publish = next(my, PublishProblemActivity.class);
        RecyclerView cats = publish.findViewById(R.id.rv_my_type);
        // The category list must hold its 4 categories and have row 2 laid out before that row can
        // be clicked.
        waitFor(() -> cats.getAdapter().getItemCount() == 4 && cats.findViewHolderForAdapterPosition(2) != null);
        clickRow(cats, 2);
        ((EditText) publish.findViewById(R.id.etContent)).setText("信赖保护原则怎么理解？");
        click(publish.findViewById(R.id.tvPost));
        waitToast("发布成功");
        // A successful post finishes the publish screen.
        assertTrue(publish.isFinishing());

        // Not replied now holds 4 rows with the new question first. There its text shows with two
        // leading spaces, while the forum list shows it as typed.
        MyPostFragment notReplied = myTab(myPosts(), 1, 4);
        assertEquals("  信赖保护原则怎么理解？", rowText(notReplied, 0, R.id.tvQuestionContent));
        MainActivity main = forumTab();
        ((TabLayout) main.findViewById(R.id.bbs_tabs)).getTabAt(3).select();
        BBsItemFragment admin = fragments(main, BBsItemFragment.class).get(3);
        waitFor(() -> count(admin) == 3);
        assertEquals("信赖保护原则怎么理解？", rowText(admin, 0, R.id.tvTitle));
        assertEquals("王五", rowText(admin, 0, R.id.tvNickname));
    }

    @Test
    public void myPostsListRepliedNotRepliedAndCollected() throws Exception {
        login("13800000001", "123456");
        MyBBSActivity my = myPosts();
        TabLayout tabs = my.findViewById(R.id.my_bbs_tabs);
        assertEquals("未答复", tabs.getTabAt(1).getText());
        // Tab 0 holds 2 replied posts with the expert reply, and tab 1 holds 3 not replied posts
        // with the same two leading spaces. Tab 2 holds 2 collected posts, read through forum-list
        // ids such as tvTitle and tvNickname.
        MyPostFragment replied = myTab(my, 0, 2);
        assertEquals("自首与坦白有什么区别？", rowText(replied, 0, R.id.tvQuestionContent));
        assertEquals("自首要求自动投案，坦白是被动归案后如实供述。", rowText(replied, 0, R.id.tvExpertReply));
        MyPostFragment notReplied = myTab(my, 1, 3);
        assertEquals("  表见代理需要哪些要件？", rowText(notReplied, 0, R.id.tvQuestionContent));
        assertEquals("  管辖权异议应在何时提出？", rowText(notReplied, 2, R.id.tvQuestionContent));
        MyPostFragment collected = myTab(my, 2, 2);
        assertEquals("简易程序适用于哪些案件？", rowText(collected, 0, R.id.tvTitle));
        assertEquals("李四", rowText(collected, 1, R.id.tvNickname));
        // Opening a collected post leads to its details page, checked by the question text it
        // loads.
        clickRow(list(collected), 1);
        BBSDetailsActivity post = next(my, BBSDetailsActivity.class);
        waitFor(() -> text(post, R.id.tvQuestionContent).equals("无权处分的合同效力如何？"));
    }

    /**
     * Logged out, each of praise, collect and comment opens LoginActivity and the praise count
     * stays at 2. Publishing checks blank content first, then the category, and only then the
     * login, and the screen stays open.
     */
    @Test
    public void loggedOutActionsAskForLoginAndPublishChecksItsInput() {
        // The post id comes as the forumId extra, so the details page opens without going through
        // a list.
        BBSDetailsActivity post = Robolectric.buildActivity(BBSDetailsActivity.class,
                new Intent().putExtra("forumId", "1")).setup().get();
        waitFor(() -> text(post, R.id.tvPraiseCount).equals("2"));
        for (int id : new int[]{R.id.llPraise, R.id.llCollect, R.id.llComment}) {
            click(post.findViewById(id));
            next(post, LoginActivity.class);
        }
        assertEquals("2", text(post, R.id.tvPraiseCount));

        PublishProblemActivity publish = Robolectric.buildActivity(PublishProblemActivity.class).setup().get();
        RecyclerView cats = publish.findViewById(R.id.rv_my_type);
        waitFor(() -> cats.getAdapter().getItemCount() == 4 && cats.findViewHolderForAdapterPosition(0) != null);
        ((EditText) publish.findViewById(R.id.etContent)).setText("   ");
        click(publish.findViewById(R.id.tvPost));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etContent)).setText("问题");
        click(publish.findViewById(R.id.tvPost));
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        // With content and a category set, the last refusal is 请先登录. It is waited for rather than
        // read at once, and the screen stays open.
        clickRow(cats, 0);
        click(publish.findViewById(R.id.tvPost));
        waitToast("请先登录");
        assertFalse(publish.isFinishing());
    }

    /**
     * Praise and collect toggle, so a second click undoes the first. The marks that the details
     * endpoint returns belong to the uid sent with the request.
     */
    @Test
    public void praiseAndCollectToggleForTheirUserOnly() throws Exception {
        login("13800000002", "654321");
        BBSDetailsActivity post = Robolectric.buildActivity(BBSDetailsActivity.class,
                new Intent().putExtra("forumId", "2")).setup().get();
        waitFor(() -> text(post, R.id.tvPraiseCount).equals("1"));
        click(post.findViewById(R.id.llPraise));
        waitFor(() -> text(post, R.id.tvPraiseCount).equals("2"));
        click(post.findViewById(R.id.llPraise));
        waitToast("已取消点赞");
        waitFor(() -> text(post, R.id.tvPraiseCount).equals("1"));
        click(post.findViewById(R.id.llCollect));
        waitToast("收藏成功");
        // Between the two collect clicks, the Collected tab of My posts shows this post first
        // among its 2 rows.
        MyBBSActivity my = myPosts();
        assertEquals("无权处分的合同效力如何？", rowText(myTab(my, 2, 2), 0, R.id.tvTitle));
        click(post.findViewById(R.id.llCollect));
        waitToast("已取消收藏");
        // The praised / collected marks are the asking user's: 1001 praised and collected post 2, 1002 no more.
        assertTrue(call(s -> s.getFormDetails(body("id", "2", "uid", "1001"))).data.contains("\"is_zan\":1,\"is_collect\":1"));
        assertTrue(call(s -> s.getFormDetails(body("id", "2", "uid", "1002"))).data.contains("\"is_zan\":0,\"is_collect\":0"));
        // Without a uid, both marks come back as 0.
        assertTrue(call(s -> s.getFormDetails(body("id", "2"))).data.contains("\"is_zan\":0,\"is_collect\":0"));
    }

    /**
     * Direct endpoint calls with no screen: each wrong input returns its message in msg. A page
     * past the end returns an empty JSON array in data, so category 1 holds no more than 10 posts.
     */
    @Test
    public void serverRefusesWrongInput() throws Exception {
        assertEquals("分类不存在", call(s -> s.getFormList(body("cid", "9", "page", 1, "limit", 10))).msg);
        assertEquals("[]", call(s -> s.getFormList(body("cid", "1", "page", 2, "limit", 10))).data);
        assertEquals("帖子不存在", call(s -> s.getFormDetails(body("id", "99"))).msg);
        // userForm without a uid asks for a login, and type 4 is refused as a wrong type.
        assertEquals("请先登录", call(s -> s.userForm(body("type", 1, "page", 1, "limit", 10))).msg);
        assertEquals("类型错误", call(s -> s.userForm(body("type", 4, "uid", "1001"))).msg);
        assertEquals("请输入内容", call(s -> s.forumPost(body("uid", "1001", "cid", "1", "issue", " "))).msg);
        assertEquals("分类不存在", call(s -> s.forumPost(body("uid", "1001", "cid", "0", "issue", "问"))).msg);
        assertEquals("请输入评论内容", call(s -> s.comment(body("type", 2, "gid", "1", "uid", "1001", "content", ""))).msg);
        assertEquals("帖子不存在", call(s -> s.collect(body("type", 1, "gid", "99", "uid", "1001"))).msg);
    }
}
