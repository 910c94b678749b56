/*
 * Robolectric tests for the fifth tab of MainActivity and the screens it opens, run against the
 * stub server held by AppTest, whose store and routes some tests change. meTab opens the tab and
 * fills main and mainController, which menu, next(main, …), shadowOf(main) and backToMain then
 * read, so it must run before them. A test that needs a logged-in header calls login before meTab;
 * one test logs in after, and its menu taps then see the new state. screen and dialog lay views
 * out before any getChildAt, because RecyclerView rows exist as children only after layout. Some
 * tests skip the UI and call RetrofitHelper.service() through call with uidBody, to check rules
 * the server enforces.
 */
package com.galririo.app.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.widgets.ShareDialog;
import com.google.gson.JsonObject;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.activity.ChangePasswordActivity;
import com.galririo.app.work.ui.home.activity.CropPhotoActivity;
import com.galririo.app.work.ui.home.activity.MessageActivity;
import com.galririo.app.work.ui.home.activity.MyCardActivity;
import com.galririo.app.work.ui.home.activity.MyCenterActivity;
import com.galririo.app.work.ui.home.activity.MyExamActivity;
import com.galririo.app.work.ui.home.activity.MyOrderActivity;
import com.galririo.app.work.ui.home.activity.MyRankActivity;
import com.galririo.app.work.ui.home.activity.MyResearchActivity;
import com.galririo.app.work.ui.home.activity.MyWalletActivity;
import com.galririo.app.work.ui.home.activity.ResearchPlanActivity;
import com.galririo.app.work.ui.home.activity.WithdrawalActivity;
import com.galririo.app.work.ui.home.activity.WithdrawalDetailsActivity;
import com.galririo.app.work.ui.home.integral.IntegralRecordActivity;
import com.galririo.app.work.ui.home.match.RewardRecordActivity;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.Homepage5Fragment;
import com.galririo.stubs.server.Reply;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.RequestBody;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs G1–G10: the "me" tab and the screens its menu and header open, with the rules they rest on. */
public class MeTest extends AppTest {
    /**
     * Set by meTab and null before it; tests read the screens this activity starts through
     * next(main, …) and shadowOf(main).
     */
    private MainActivity main;
    /**
     * Taken right after open, so the last entry of opened is this MainActivity's controller;
     * backToMain drives its lifecycle.
     */
    private ActivityController<?> mainController;

    /** The texts a view shows, one a line, after laying it out on a tall screen. */
    static String screen(View root) {
        // The 4000 height lets rows far down the menu, up to index 8 used for sharing, become
        // RecyclerView children that getChildAt can reach.
        return shown(root, 4000);
    }

    /** Opens MainActivity on the "me" tab and returns the tab's view. */
    View meTab() {
        main = open(MainActivity.class, null);
        // Read at once, before any other open adds an entry, so it is the controller of the
        // MainActivity just opened.
        mainController = opened.get(opened.size() - 1);
        // rb_4 is the fifth radio button; the fragment's view is looked up only after the click
        // has selected that tab.
        click(main.findViewById(R.id.rb_4));
        return fragment(main, Homepage5Fragment.class).getView();
    }

    /** Back on MainActivity after another screen: it resumes, and so does the tab. */
    void backToMain() {
        // Pausing then resuming sends MainActivity, and with it the tab, through onResume again;
        // the header and dot asserts that follow a child screen depend on that refresh.
        mainController.pause().resume();
        // The condition is true at once, so waitFor is called only to give work posted by the
        // resume a turn before the caller reads the screen.
        waitFor(() -> true);
    }

    /** The visibility of the message dot on the menu's messages row. */
    static int dot(View me) {
        // Called for its layout, so that row 0, the messages row, exists as a child before its
        // vDot is read.
        screen(me);
        return ((RecyclerView) me.findViewById(R.id.rv_my_item)).getChildAt(0).findViewById(R.id.vDot).getVisibility();
    }

    /** Taps a row of the "me" menu. */
    void menu(View me, int row) {
        // Without this layout, getChildAt(row) can return null for a row not yet laid out; the row
        // is the index among the laid-out children.
        screen(me);
        click(((RecyclerView) me.findViewById(R.id.rv_my_item)).getChildAt(row));
    }

    /**
     * Returns the most recent dialog ShadowDialog recorded, laid out so that its inner lists have
     * children; it must be called right after the tap that opens a dialog, or an older one comes
     * back.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        screen(d.getWindow().getDecorView());
        return d;
    }

    @Test
    public void headerShowsTheUserAndSigningInWorksOnceADay() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        View sign = me.findViewById(R.id.ivDailySign);
        // Polled, since the header name and the dot both depend on replies that arrive after the
        // tab opens.
        waitFor(() -> screen(me).contains("张三") && dot(me) == View.VISIBLE);
        assertTrue(sign.isEnabled());

        click(sign);
        waitToast("签到成功，积分+5");
        waitFor(() -> !sign.isEnabled());
        // An alpha of 0.6 within 0.01 is the dimmed look expected of a used sign-in button.
        assertEquals(0.6f, sign.getAlpha(), 0.01f);
        // a second sign-in the same day is refused by the server
        click(sign);
        waitToast("今天已经签到过了");
        assertFalse(sign.isEnabled());
    }

    @Test
    public void menuRowsAskForALoginThenOpenTheirScreens() throws Exception {
        View me = meTab();
        assertTrue(screen(me).contains("请先登录"));
        menu(me, 2);
        // getNextStartedActivity removes the intent it returns, so each later read sees only the
        // activity started by the newest tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The tab stays open across the login, so the rows read the login state at the moment they
        // are tapped, not when the tab was built.
        login("13800000002", "654321");
        Class<?>[] screens = {MessageActivity.class, MyOrderActivity.class, MyWalletActivity.class, MyCardActivity.class,
                MyExamActivity.class, IntegralRecordActivity.class, RewardRecordActivity.class};
        for (int row = 0; row < screens.length; row++) {
            menu(me, row);
            assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareTheAppToAPlatform() {
        View me = meTab();
        // the share image URL is fetched when the tab opens; until it is there, a tap says so and asks again
        waitFor(() -> {
            // Row 8 is tapped again on each poll, and the loop ends only once the latest dialog is
            // a ShareDialog.
            menu(me, 8);
            return ShadowDialog.getLatestDialog() instanceof ShareDialog;
        });
        Dialog share = dialog();
        assertTrue(screen(share.getWindow().getDecorView()).contains("朋友圈"));
        // The first platform in the share list fails in the test environment; the expected toast
        // names the failure, and the dialog must close afterwards.
        click(((RecyclerView) share.findViewById(R.id.rv_share_item)).getChildAt(0));
        waitToast("未能分享到QQ：分享服务不可用");
        assertFalse(share.isShowing());
    }

    /** The page of the survey showing a question. */
    private static View page(Activity plan, String topic) {
        for (Fragment f : ((FragmentActivity) plan).getSupportFragmentManager().getFragments()) {
            if (screen(f.getView()).startsWith(topic)) return f.getView();
        }
        throw new AssertionError(topic);
    }

    @Test
    public void answerTheSurveyPageByPageThenSeeTheAnswers() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        menu(me, 7);
        ResearchPlanActivity plan = next(main, ResearchPlanActivity.class);
        ViewPager pager = plan.findViewById(R.id.viewPager);
        View submit = plan.findViewById(R.id.research_submit);
        // swiped past the unanswered pages to the last one, a submit goes back to the first
        pager.setCurrentItem(3);
        EditText content = page(plan, "您最希望我们提供哪些帮助？").findViewById(R.id.etContent);
        content.setText("多讲真题");
        click(submit);
        // Page 3 holds text, but page 0 has no answer, so the submit sends the pager back to item
        // 0.
        assertEquals(0, pager.getCurrentItem());
        content.setText("");
        // With the text cleared, the toast names page 0's missing choice, which shows that
        // checking starts from the first page.
        click(submit);
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        // Child 1 of the year list answers page 0, and the next submit moves the pager on to item
        // 1.
        click(((RecyclerView) page(plan, "您计划参加哪一年的法考？").findViewById(R.id.recyclerView)).getChildAt(1));
        click(submit);
        assertEquals(1, pager.getCurrentItem());

        click(submit);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        click(page(plan, "您打算从哪天开始系统备考？").findViewById(R.id.llDateContainer));
        // The positive button keeps the picker's default date, which the answers screen later
        // shows in the same yyyy年MM月dd日 form as today.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(submit);
        // The answers check below expects 全职备考 among the stored answers, the value this pick is
        // meant to record.
        click(((RecyclerView) page(plan, "您目前的身份是？").findViewById(R.id.recyclerView)).getChildAt(2));
        // The first submit moves from page 2 to page 3; the second reaches the emptied text on the
        // last page and is refused.
        click(submit);
        click(submit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // content is the EditText found on page 3 at the start, so setting it again fills the last
        // page.
        content.setText("多讲真题");
        click(submit);
        // The activity finishes only after the submission reply arrives, so the test polls for it.
        waitFor(plan::isFinishing);

        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // The intent plan used to start the answers screen; the screen is opened again below from
        // this intent alone.
        Intent shown = started(plan, MyResearchActivity.class);
        // the answers screen restored in a new process, where static fields are back at their defaults
        for (Field f : MyResearchActivity.class.getDeclaredFields()) {
            // Only static non-final fields are reset, each to null; this assumes none of them is a
            // primitive, since Field.set with null on a primitive throws IllegalArgumentException.
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        String answers = screen(open(MyResearchActivity.class, shown).getWindow().getDecorView());
        // The whole screen text is passed as the assert message, so a failure prints what was
        // actually shown.
        assertTrue(answers, answers.contains("1、您计划参加哪一年的法考？\n") && answers.contains(today) && answers.contains("多讲真题"));
        // the survey is done: the menu now opens the stored answers
        menu(me, 7);
        answers = screen(next(main, MyResearchActivity.class).getWindow().getDecorView());
        assertTrue(answers, answers.contains(today) && answers.contains("多讲真题") && answers.contains("全职备考"));
    }

    @Test
    public void surveyReCreatedMidwayGoesOnWithItsShownPages() throws Exception {
        login("13800000001", "123456");
        menu(meTab(), 7);
        next(main, ResearchPlanActivity.class);
        // recreate returns the controller, and get() is the new activity; the earlier instance is
        // not used again.
        ResearchPlanActivity plan = (ResearchPlanActivity) opened.get(opened.size() - 1).recreate().get();
        click(plan.findViewById(R.id.research_submit));
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        click(((RecyclerView) page(plan, "您计划参加哪一年的法考？").findViewById(R.id.recyclerView)).getChildAt(1));
        click(plan.findViewById(R.id.research_submit));
        assertEquals(1, ((ViewPager) plan.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void surveyAnswersAreCheckedByTheServer() throws Exception {
        login("13800000001", "123456");
        assertEquals("请回答全部问题", call(RetrofitHelper.service().investigateOver(uidBody("answers", "id:1.answer:a"))).msg);
        assertEquals("请选择一个选项", call(RetrofitHelper.service().investigateOver(
                uidBody("answers", "id:1.answer:d|id:2.answer:x|id:3.answer:a|id:4.answer:y"))).msg);
        assertEquals("提交成功", call(RetrofitHelper.service().investigateOver(
                uidBody("answers", "id:1.answer:c|id:2.answer:x|id:3.answer:d|id:4.answer:y"))).msg);
        assertEquals("您已完成调研", call(RetrofitHelper.service().investigateOver(
                uidBody("answers", "id:1.answer:c|id:2.answer:x|id:3.answer:d|id:4.answer:y"))).msg);
    }

    /** A JSON body with the logged-in uid and the given keys and values. */
    static RequestBody uidBody(Object... kv) {
        JSONReqParams p = JSONReqParams.construct().put("uid", UserManager.instance().getUserId());
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        return p.buildRequestBody();
    }

    @Test
    public void editTheProfileAndSeeItOnTheHeader() throws Exception {
        login("13800000003", "abc123");
        View me = meTab();
        click(me.findViewById(R.id.h5_my_center));
        MyCenterActivity center = next(main, MyCenterActivity.class);
        assertTrue(screen(center.getWindow().getDecorView()).contains("YQ1003"));
        // performLongClick returns true only when a long-click listener consumed the event;
        // copying the code then shows its toast.
        assertTrue(center.findViewById(R.id.llCode).performLongClick());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        type(center, R.id.etNickname, "王小五");
        type(center, R.id.etPhone, "13900000003");
        click(center.findViewById(R.id.my_sex));
        // Child 1 of the gender list is the choice that the reopened screen is expected to show as
        // 女.
        click(((RecyclerView) dialog().findViewById(R.id.rvGender)).getChildAt(1));
        click(center.findViewById(R.id.tvSave));
        waitToast("修改成功");
        // Checked right after the toast, because the success reply also finishes the centre.
        assertTrue(center.isFinishing());
        backToMain();
        assertTrue(screen(me).contains("王小五"));

        click(me.findViewById(R.id.h5_my_center));
        String shown = screen(next(main, MyCenterActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("王小五") && shown.contains("13900000003") && shown.contains("女"));
        login("13900000003", "abc123");
    }

    @Test
    public void profileRefusesAPhoneInUse() throws Exception {
        login("13800000003", "abc123");
        MyCenterActivity center = open(MyCenterActivity.class, null);
        type(center, R.id.etPhone, "13800000001");
        click(center.findViewById(R.id.tvSave));
        waitToast("该手机号已被使用");
        type(center, R.id.etPhone, "1380000");
        click(center.findViewById(R.id.tvSave));
        waitToast("手机号格式不正确");
        assertFalse(center.isFinishing());
        // back with unsaved changes asks first
        center.onBackPressed();
        assertTrue(screen(dialog().getWindow().getDecorView()).contains("信息已变更，是否修改？"));
    }

    @Test
    public void changeTheAvatarByPickCropAndUpload() throws Exception {
        login("13800000001", "123456");
        MyCenterActivity center = open(MyCenterActivity.class, null);
        // Both permissions are granted up front, so the picker starts without a permission prompt.
        shadowOf(center.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(center.findViewById(R.id.flAvatar));
        // The avatar chooser reuses the rvGender list id; its child 1 starts an ACTION_GET_CONTENT
        // pick.
        click(((RecyclerView) dialog().findViewById(R.id.rvGender)).getChildAt(1));
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(center.getCacheDir(), "picked.png");
        // The source image is read from a path relative to the directory the tests run in.
        Files.copy(new File("stubs/server/files/me/recommend.png").toPath(), photo.toPath());
        // A file Uri comes back as the pick result; the activity is expected to start the crop
        // screen for a result next.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> true);

        Intent cropIntent = shadowOf(center).getNextStartedActivityForResult().intent;
        // Robolectric does not run activities that are started, so the crop screen is opened by
        // hand with the intent center sent.
        CropPhotoActivity crop = open(CropPhotoActivity.class, cropIntent);
        waitFor(() -> ((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable() != null);
        click(crop.findViewById(R.id.tvCrop));
        assertTrue(crop.isFinishing());
        // The crop result carries no data; the uploaded image is compared below with avatar.jpg in
        // the cache directory.
        shadowOf(center).receiveResult(cropIntent, Activity.RESULT_OK, null);
        // Save sends nothing until the uploaded avatar has come back
        waitFor(() -> {
            click(center.findViewById(R.id.tvSave));
            return "修改成功".equals(ShadowToast.getTextOfLatestToast());
        });
        String url = UserManager.instance().getUserBean().getAvatar();
        // The stored avatar must point under the stub server's uploads path.
        assertTrue(url, url.startsWith(server.url("me/uploads/")));
        try (InputStream in = new URL(url).openStream()) {
            // Downloading that URL must return exactly the bytes of the cropped avatar.jpg.
            assertArrayEquals(Files.readAllBytes(new File(center.getCacheDir(), "avatar.jpg").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void logOutShowsTheLoggedOutTab() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        waitFor(() -> screen(me).contains("张三") && dot(me) == View.VISIBLE);
        click(me.findViewById(R.id.h5_my_center));
        MyCenterActivity center = next(main, MyCenterActivity.class);
        click(center.findViewById(R.id.log_out));
        Dialog confirm = dialog();
        assertTrue(screen(confirm.getWindow().getDecorView()).contains("确定要退出登录吗"));
        click(confirm.findViewById(R.id.tv_confirm_custom_dialog));
        assertFalse(UserManager.instance().isLogin());
        assertTrue(center.isFinishing());
        backToMain();
        assertTrue(screen(me).contains("请先登录"));
        assertEquals(View.GONE, dot(me));
    }

    @Test
    public void changeThePasswordFromThePersonalCentre() throws Exception {
        login("13800000002", "654321");
        MyCenterActivity center = open(MyCenterActivity.class, null);
        click(center.findViewById(R.id.change_pass_word));
        ChangePasswordActivity change = next(center, ChangePasswordActivity.class);
        click(change.findViewById(R.id.tvSave));
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etPassword, "wrong");
        type(change, R.id.etNewPassword, "newpass");
        type(change, R.id.etNewPasswordAgain, "newpas");
        click(change.findViewById(R.id.tvSave));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etNewPasswordAgain, "newpass");
        click(change.findViewById(R.id.tvSave));
        waitToast("旧密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.etPassword, "654321");
        click(change.findViewById(R.id.tvSave));
        waitToast("密码修改成功");
        assertTrue(change.isFinishing());
        login("13800000002", "newpass");
    }

    @Test
    public void readMessagesThenClearThem() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        waitFor(() -> dot(me) == View.VISIBLE);
        menu(me, 0);
        MessageActivity messages = next(main, MessageActivity.class);
        waitFor(() -> screen(messages.getWindow().getDecorView()).contains("订单支付成功"));
        String shown = screen(messages.getWindow().getDecorView());
        // The three titles must appear top to bottom in this order.
        assertTrue(shown, shown.indexOf("订单支付成功") < shown.indexOf("模考提醒") && shown.indexOf("模考提醒") < shown.indexOf("欢迎加入"));
        // once read, the dot goes
        backToMain();
        waitFor(() -> dot(me) == View.GONE);

        // messages is the same activity that was read before backToMain, still usable for the
        // clear.
        click(messages.findViewById(R.id.message_clear));
        click(dialog().findViewById(R.id.tv_confirm_custom_dialog));
        RecyclerView list = messages.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // A fresh MessageActivity checks that the clear reached the server, not only the list on
        // screen.
        MessageActivity again = open(MessageActivity.class, null);
        assertFalse(screen(again.getWindow().getDecorView()).contains("欢迎加入"));
    }

    @Test
    public void walletWithdrawAndHistory() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        menu(me, 2);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        waitFor(() -> screen(wallet.getWindow().getDecorView()).contains("￥128.50"));
        click(wallet.findViewById(R.id.tv_withdraw));
        WithdrawalActivity withdraw = next(wallet, WithdrawalActivity.class);
        assertTrue(screen(withdraw.getWindow().getDecorView()).contains("可提现金额￥128.50"));
        click(withdraw.findViewById(R.id.tvCommit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.etName, "张三");
        type(withdraw, R.id.etPhone, "13800000001");
        type(withdraw, R.id.etWithdrawMoney, "200");
        click(withdraw.findViewById(R.id.tvCommit));
        waitToast("提现金额超出可提现余额");
        click(withdraw.findViewById(R.id.tvWithdrawAllMoney));
        assertEquals("128.50", ((EditText) withdraw.findViewById(R.id.etWithdrawMoney)).getText().toString());
        type(withdraw, R.id.etWithdrawMoney, "100");
        click(withdraw.findViewById(R.id.tvCommit));
        waitToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());

        MyWalletActivity after = open(MyWalletActivity.class, null);
        waitFor(() -> screen(after.getWindow().getDecorView()).contains("￥28.50"));
        click(after.findViewById(R.id.tv_with_details));
        WithdrawalDetailsActivity details = next(after, WithdrawalDetailsActivity.class);
        waitFor(() -> screen(details.getWindow().getDecorView()).contains("审核中"));
        String shown = screen(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提现 ￥100.00") && shown.indexOf("提现 ￥100.00") < shown.indexOf("提现 ￥20.00"));
    }

    @Test
    public void withdrawalAmountsAreChecked() throws Exception {
        login("13800000003", "abc123");
        assertEquals("提现金额超出可提现余额", call(RetrofitHelper.service().withdrawMoney(
                uidBody("real_name", "王五", "phone", "13800000003", "extract_price", "0.01"))).msg);
        assertEquals("请输入正确的提现金额", call(RetrofitHelper.service().withdrawMoney(
                uidBody("real_name", "王五", "phone", "13800000003", "extract_price", "-5"))).msg);
        assertEquals("请输入正确的提现金额", call(RetrofitHelper.service().withdrawMoney(
                uidBody("real_name", "王五", "phone", "13800000003", "extract_price", "abc"))).msg);
    }

    @Test
    public void couponsShowAsToUseUsedAndExpired() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        menu(me, 3);
        MyCardActivity cards = next(main, MyCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_card);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        String shown = screen(cards.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全场通用券") && shown.contains("满300可用") && shown.contains("新人专享券"));
        int[] stamps = {R.mipmap.tobeused_kq, R.mipmap.hasbeenused_kq, R.mipmap.hasthefailure_kq};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(stamps[i], shadowOf(((ImageView) row.findViewById(R.id.ivState)).getDrawable()).getCreatedFromResId());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tvUseCoupon).getVisibility());
        }
        click(list.getChildAt(0).findViewById(R.id.tvUseCoupon));
        assertEquals(MainActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsRecordsPageAndRankingShowsMyPlace() throws Exception {
        login("13800000001", "123456");
        View me = meTab();
        menu(me, 5);
        IntegralRecordActivity records = next(main, IntegralRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvRecord);
        // The first page holds 11 records, and the header shows a total of 125 and 75 usable.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        String shown = screen(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("总积分\n积分排行 >\n125\n可用积分：\n75\n"));
        // Nothing listens on port 1 of localhost, so the pull-up load fails, and the wait checks
        // that the loading footer goes away.
        RetrofitHelper.setBaseUrl("http://127.0.0.1:1/api/");
        swipe(records.findViewById(R.id.refreshLayout), 100, 900, 100);
        waitFor(() -> !screen(records.getWindow().getDecorView()).contains("正在加载..."));
        RetrofitHelper.setBaseUrl(server.baseUrl());
        // Swiping from y 900 to 100 pulls the list up; with the real base URL back, this load adds
        // the 12th record.
        swipe(records.findViewById(R.id.refreshLayout), 100, 900, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(screen(records.getWindow().getDecorView()).contains("注册奖励\n2024-03-01 09:00\n+20"));

        JsonObject fourth = new JsonObject();
        fourth.addProperty("uid", "1004");
        fourth.addProperty("nickname", "赵六");
        fourth.addProperty("avatar", "avatar/default.png");
        // A fourth user with no points records is added to the store, and is expected at place 4
        // with 0分.
        server.store.add("users", fourth);
        // Laid out again so that list.getChildAt(0) exists before the tap.
        screen(records.getWindow().getDecorView());
        click(list.getChildAt(0).findViewById(R.id.tvRank));
        MyRankActivity rank = next(records, MyRankActivity.class);
        // Polled until the rank screen shows place 2 for the logged-in user, who has 125 points,
        // with 25分 in third place.
        waitFor(() -> screen(rank.getWindow().getDecorView()).contains("第 2 名"));
        shown = screen(rank.getWindow().getDecorView());
        assertEquals("125", ((TextView) rank.findViewById(R.id.tvIntegral)).getText().toString());
        assertEquals("李四", ((TextView) rank.findViewById(R.id.tvNickname1)).getText().toString());
        assertEquals("张三", ((TextView) rank.findViewById(R.id.tvNickname2)).getText().toString());
        assertEquals("25分", ((TextView) rank.findViewById(R.id.tvIntegral3)).getText().toString());
        assertTrue(shown, shown.contains("4\n赵六\n0分"));

        // The points route now fails with status 500; a downward swipe from 100 to 900 refreshes,
        // the server's message shows as a toast, and the refreshing header must not stay on
        // screen.
        server.route("myIntegral", r -> { throw Reply.refuse(500, "服务器繁忙"); });
        swipe(records.findViewById(R.id.refreshLayout), 100, 100, 900);
        waitToast("服务器繁忙");
        assertFalse(screen(records.getWindow().getDecorView()).contains("正在刷新..."));
    }
}
