/*
 * Runs the exam features end to end under Robolectric: mock exams, past papers, results and
 * explanations, matches, and the me-menu records, plus direct endpoint calls that must be refused.
 * The tests read and edit the store behind the test server. Screens are opened through the UI and
 * followed with next(), except the past paper, which addPastPaper inserts into the store and
 * openPastPaper opens straight from an intent. Countdowns are awaited with tick, which lets real
 * time pass along with the looper clock, while ordinary loads use waitFor. Store edits such as
 * shortening a paper's time or moving a match's start are made before opening the screen that
 * reads them.
 */
package com.galririo.app.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.activity.MyExamActivity;
import com.galririo.app.work.ui.home.activity.SimulatorTestActivity;
import com.galririo.app.work.ui.home.match.MatchActivity;
import com.galririo.app.work.ui.home.match.MatchListActivity;
import com.galririo.app.work.ui.home.match.MatchNeedToKnowActivity;
import com.galririo.app.work.ui.home.match.MatchResultActivity;
import com.galririo.app.work.ui.home.match.RewardRecordActivity;
import com.galririo.app.work.ui.home.match.WaitMatchStartActivity;
import com.galririo.app.work.ui.user.activivy.AnswerAnalysisActivity;
import com.galririo.app.work.ui.user.activivy.AnswerSheetActivity;
import com.galririo.app.work.ui.user.activivy.ExaminationActivity;
import com.galririo.app.work.ui.user.activivy.ExaminationResultActivity;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.galririo.app.work.ui.user.activivy.ResultAnswerCardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** Jobs D1–D7: mock exams, past papers, results and explanations, matches, records; with the rules they rest on. */
public class ExamTest extends AppTest {

    /** A past paper of the question bank, added for these tests only. */
    private static final String PAST = "{id:'p9',title:'2020年真题卷一',time:10800,questions:["
            + "{id:'1',type:1,topic:'甲题',option_a:'A1',option_b:'B1',option_c:'C1',option_d:'D1',answer:'a',analysis:'甲解析'},"
            + "{id:'2',type:2,topic:'乙题',option_a:'A2',option_b:'B2',option_c:'C2',option_d:'D2',answer:'b,c',analysis:'乙解析'},"
            + "{id:'3',type:3,topic:'丙题',option_a:'A3',option_b:'B3',option_c:'C3',option_d:'D3',answer:'d',analysis:'丙解析'}]}";

    // ---- helpers ----

    /** Checks the latest dialog's text and taps its confirm button. */
    private static void confirm(String content) {
        // Reads the dialog Robolectric recorded last, so this must be called right after the
        // action that opens the confirmation.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(content, ((TextView) d.findViewById(R.id.tv_content_custom_dialog)).getText().toString());
        // Hands the tap itself to the base class's no-argument confirm().
        confirm();
    }

    /** Lets wall-clock time pass with the main looper's clock, for the countdowns. */
    private static void tick(BooleanSupplier condition) {
        // Fails after ten seconds of wall-clock time, whatever the looper clock shows.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // Each pass moves both clocks by 100 ms: the sleep lets System.currentTimeMillis
                // advance, and the idle runs the callbacks scheduled on the main looper.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the options (0 = A) of an exam page. */
    private static void choose(ViewPager vp, int page, int... options) {
        // Taps rows of the page's rvOptions in the given order. The order matters, because a
        // single choice keeps the last tap and a multiple choice toggles.
        RecyclerView rv = pageView(vp, page).findViewById(R.id.rvOptions);
        for (int option : options) click(item(rv, option));
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home tab → mock exams → the first paper. */
    private ExaminationActivity openMockExam() throws Exception {
        // Logs in first, because without a login a paper opens the login screen instead, as d1
        // shows.
        login("13800000001", "123456");
        MainActivity main = main();
        click(main, R.id.h1_simlator);
        SimulatorTestActivity sim = next(main, SimulatorTestActivity.class);
        // Waits for the three mock papers to be listed before tapping the first.
        waitFor(() -> count(sim, R.id.rv_simulator) == 3);
        click(item(sim.findViewById(R.id.rv_simulator), 0));
        return next(sim, ExaminationActivity.class);
    }

    /** Answers the first mock paper (3 of 5 right: 5 of 8 points) with the submit button and hands it in. */
    private ExaminationResultActivity finishMockExam() throws Exception {
        ExaminationActivity exam = openMockExam();
        ViewPager vp = exam.findViewById(R.id.vp_content);
        // Each row lists the option indexes for one page. With an answer chosen, the submit button
        // moves to the next page, and after the last page it opens the hand-in confirmation.
        int[][] answers = {{0}, {1}, {0, 2, 3}, {0, 1}, {0, 2, 3}};
        for (int i = 0; i < answers.length; i++) {
            choose(vp, i, answers[i]);
            click(exam, R.id.examination_submit);
        }
        confirm("确认提交试卷?");
        return next(exam, ExaminationResultActivity.class);
    }

    /** Opens the test past paper as the question bank's list does (ExaminationActivity type 2), with saved answers. */
    private ExaminationActivity openPastPaper(String... saved) {
        JsonObject paper = addPastPaper();
        // Renames the title and questions into the name and list fields the bean is read from,
        // while the store keeps its own copy with the original field names.
        paper.addProperty("name", "2020年真题卷一");
        paper.add("list", paper.remove("questions"));
        // Saved answers fill user_answer of the questions in order, so at most three may be
        // passed, and an empty string leaves a question open.
        for (int i = 0; i < saved.length; i++) paper.getAsJsonArray("list").get(i).getAsJsonObject().addProperty("user_answer", saved[i]);
        ExamPaperBean bean = new Gson().fromJson(paper, ExamPaperBean.class);
        // Number 1 marks the first sitting, and a finished paper reports 2 as the next one, as d3
        // checks.
        bean.number = "1";
        // Opens the paper straight from an intent with the past-paper type, bypassing the question
        // bank screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("paperBean", bean).putExtra("type", ExaminationActivity.TYPE_HISTORY_REAL_TEST);
        return Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
    }

    private JsonObject addPastPaper() {
        // Parses PAST again on each call, so the caller may change the returned object freely.
        JsonObject paper = JsonParser.parseString(PAST).getAsJsonObject();
        // The year entry y9 is added only once, so opening the paper twice in one test stores no
        // second copy. The stored paper is a deep copy, so openPastPaper's renaming does not reach
        // the store.
        if (server.store.find("pastPapers", "id", "y9") == null) {
            JsonObject year = new JsonObject();
            year.addProperty("id", "y9");
            year.add("next", new com.google.gson.JsonArray());
            year.getAsJsonArray("next").add(paper.deepCopy());
            server.store.add("pastPapers", year);
        }
        return paper;
    }

    private MatchListActivity matchList() {
        MainActivity main = main();
        click(main, R.id.ivMatch);
        MatchListActivity list = next(main, MatchListActivity.class);
        // Waits for three match rows, and the tests below rely on rows 0 to 2 by position.
        waitFor(() -> count(list, R.id.recyclerView) == 3);
        return list;
    }

    /** Drags the list up at its end (laid out tall enough to show every row), as a load-more gesture. */
    private static void swipeUp(View v) {
        layOut(v, 8000);
        swipe(v, 100, 900, 100);
    }

    // ---- jobs ----

    @Test
    public void d1MockExamListOpensAPaperAfterLogin() throws Exception {
        // Starts without a login. The list still loads, but opening a paper leads to the login
        // screen, and after login the same row opens the exam.
        MainActivity main = main();
        click(main, R.id.h1_simlator);
        SimulatorTestActivity sim = next(main, SimulatorTestActivity.class);
        waitFor(() -> count(sim, R.id.rv_simulator) == 3);
        RecyclerView rv = sim.findViewById(R.id.rv_simulator);
        assertEquals("2024年法考模拟卷（二）", text(item(rv, 1), R.id.tvTitle));
        click(item(rv, 1));
        next(sim, LoginActivity.class);

        login("13800000001", "123456");
        click(item(rv, 1));
        ExaminationActivity exam = next(sim, ExaminationActivity.class);
        ViewPager vp = exam.findViewById(R.id.vp_content);
        // The second mock paper has four pages, one per question.
        assertEquals(4, vp.getAdapter().getCount());
        View page = pageView(vp, 0);
        assertEquals("行政复议的申请期限一般为知道行政行为之日起：", text(page, R.id.tvTopic));
        assertEquals("单选题", text(page, R.id.tvQuestionType));
    }

    @Test
    public void d2TakeAnExamWithPagesAnswerSheetCountdownAndSubmit() throws Exception {
        ExaminationActivity exam = openMockExam();
        ViewPager vp = exam.findViewById(R.id.vp_content);
        // Uses tick rather than waitFor, because the title shows the remaining time, which changes
        // only as real time passes.
        tick(() -> text(exam, R.id.tvTitleBarTitle).matches("29分5\\d秒"));  // from the paper's 1800 s

        click(exam, R.id.examination_submit);
        // Submitting with nothing chosen is refused with a toast, and the pager stays on page 0.
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vp.getCurrentItem());
        choose(vp, 0, 1, 0);                        // a single choice keeps the last tap
        click(exam, R.id.examination_submit);
        assertEquals(1, vp.getCurrentItem());
        choose(vp, 1, 1);
        click(exam, R.id.ivNext);
        // Taps A, B, C and D and then B again, so B is toggled off.
        choose(vp, 2, 0, 1, 2, 3, 1);               // a multiple choice toggles: a,c,d
        click(exam, R.id.ivPrevious);
        assertEquals(1, vp.getCurrentItem());

        click(exam, R.id.answer_sheet);
        AnswerSheetActivity sheet = next(exam, AnswerSheetActivity.class);
        assertEquals("2024年法考模拟卷（一）", text(sheet, R.id.tvPaperTitle));
        // Pages 3 and 4 are still unanswered here, which gives two of five. The single-choice
        // section of the sheet lists two questions.
        assertEquals("共5题，2道未答", text(sheet, R.id.tvQuestionCountInfo));
        assertEquals(2, count(sheet, R.id.rvSingle));
        // Tapping the first row of the sheet's rvUncertain section moves the exam's pager to page
        // 4.
        click(item(sheet.findViewById(R.id.rvUncertain), 0));
        assertEquals(4, vp.getCurrentItem());

        choose(vp, 4, 0, 2, 3);
        click(exam, R.id.examination_submit);
        // Page 3 is still open, so submitting is refused with a toast that points to the answer
        // sheet.
        assertEquals("还有题目未做，请使用答题卡检查", ShadowToast.getTextOfLatestToast());
        // Jumps to page 3 without smooth scrolling before choosing its options.
        vp.setCurrentItem(3, false);
        choose(vp, 3, 0, 1);
        click(exam, R.id.answer_sheet);
        AnswerSheetActivity full = next(exam, AnswerSheetActivity.class);
        assertEquals("共5题，0道未答", text(full, R.id.tvQuestionCountInfo));
        // With every question answered, the sheet's own submit button hands the paper in without a
        // confirmation dialog.
        click(full, R.id.examination_submit);
        next(exam, ExaminationResultActivity.class);
        // The store keeps the answers in page order, joined by | with commas between the letters
        // of a multiple choice.
        assertEquals("a|b|a,c,d|a,b|a,c,d", server.store.find("mockRecords", "id", "1").get("answers").getAsString());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void d2TimeOutDialogSubmitsThePaper() throws Exception {
        // Cuts the first mock paper's time to one second in the store before the exam opens, so
        // its countdown ends almost at once.
        server.store.find("simPapers", "id", "1").addProperty("time", 1);
        ExaminationActivity exam = openMockExam();
        choose(exam.findViewById(R.id.vp_content), 0, 0);
        // Polls until the time-out dialog shows, with only the first question answered.
        tick(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("考试时间已到，是否提交试卷?");
        ExaminationResultActivity result = next(exam, ExaminationResultActivity.class);
        // Waits for the result to load. The one answered question of five is right and is worth 1
        // point.
        waitFor(() -> "1/5".equals(text(result, R.id.tvQuestionCount)));
        assertEquals("1", text(result, R.id.tvResultScore));
    }

    @Test
    public void d2LeaveAPastPaperMidwayKeepingTheAnswers() throws Exception {
        login("13800000001", "123456");
        ExaminationActivity exam = openPastPaper();
        choose(exam.findViewById(R.id.vp_content), 0, 0);
        // Going back with questions still open asks whether to leave, and confirming saves the
        // record.
        exam.onBackPressed();
        confirm("考试未完成，答题记录将会被保存，是否退出?");
        waitFor(exam::isFinishing);
        JsonObject rec = server.store.find("pastPaperRecords", "sid", "p9");
        // There are three slots for three questions, with only the first filled, and over 0 marks
        // the record as unfinished.
        assertEquals("a||", rec.get("answers").getAsString());
        assertEquals(0, rec.get("over").getAsInt());

        // reopened with the saved answers, it goes on at the first unanswered question
        ExaminationActivity again = openPastPaper("a", "", "");
        // The pager opens at page 1, the first question without a saved answer.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vp_content)).getCurrentItem());
        click(again, R.id.answer_sheet);
        assertEquals("共3题，2道未答", text(next(again, AnswerSheetActivity.class), R.id.tvQuestionCountInfo));
    }

    @Test
    public void d3ResultOfAMockExam() throws Exception {
        ExaminationResultActivity result = finishMockExam();
        // From finishMockExam: 5 points, 3 of 5 right, and 3/5 shown as 60%.
        assertEquals("5", text(result, R.id.tvResultScore));
        assertEquals("3/5", text(result, R.id.tvQuestionCount));
        assertEquals("60%", text(result, R.id.tvCorrectRate));
        assertTrue(text(result, R.id.tvUsedTime).matches("\\d+秒"));
        // For a mock exam this button reads 错题解析, whereas for a past paper it reads 重新考试, as the
        // next test shows.
        assertEquals("错题解析", text(result, R.id.tvErrorExplanation));
    }

    @Test
    public void d3ResultOfAPastPaperAndRetake() throws Exception {
        login("13800000001", "123456");
        // Questions 1 and 2 come already answered from the saved values, and choosing D on page 2
        // completes the paper.
        ExaminationActivity exam = openPastPaper("a", "b", "");
        choose(exam.findViewById(R.id.vp_content), 2, 3);
        // With every question answered, going back asks to hand the paper in instead of asking to
        // leave.
        exam.onBackPressed();
        confirm("你已做完所有题目，是否提交?");
        ExaminationResultActivity result = next(exam, ExaminationResultActivity.class);
        // The answers a, b, d are checked against a, b,c, d, so question 2 is wrong and 2 of 3 are
        // right, shown rounded as 67%.
        waitFor(() -> "2/3".equals(text(result, R.id.tvQuestionCount)));
        assertEquals("3", text(result, R.id.tvResultScore));
        assertEquals("67%", text(result, R.id.tvCorrectRate));
        assertEquals("重新考试", text(result, R.id.tvErrorExplanation));
        // nextBeanNumber is a static field of the result screen, holding the sitting after this
        // one: 1 + 1 = 2.
        assertEquals("2", ExaminationResultActivity.nextBeanNumber);

        click(result, R.id.tvErrorExplanation);
        // The retake reopens the same paper as a past paper with number 2.
        ExaminationActivity retake = next(result, ExaminationActivity.class);
        ExamPaperBean paper = (ExamPaperBean) retake.getIntent().getSerializableExtra("paperBean");
        assertEquals("2", paper.number);
        assertEquals(ExaminationActivity.TYPE_HISTORY_REAL_TEST, retake.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void d4ExplanationsAndResultAnswerCard() throws Exception {
        ExaminationResultActivity result = finishMockExam();
        click(result, R.id.tvAllExplanation);
        AnswerAnalysisActivity analysis = next(result, AnswerAnalysisActivity.class);
        ViewPager vp = analysis.findViewById(R.id.vp_content);
        // The pager's adapter is set only after loading, so the test waits for it.
        waitFor(() -> vp.getAdapter() != null);
        assertEquals(0, vp.getCurrentItem());
        assertEquals("错题解析", vp.getAdapter().getPageTitle(1));
        View all = pageView(vp, 0);
        View wrong = pageView(vp, 1);
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.rvAnalytical)).getAdapter().getItemCount());
        // The wrong-answer page starts with question 2, the first wrong one, where B was given and
        // C is right.
        View second = item(wrong.findViewById(R.id.rvAnalytical), 0);
        assertEquals("第2题  单选题", text(second, R.id.tvQuestionTitle));
        assertEquals("正确答案：C", text(second, R.id.tvAnswer));
        assertEquals("你的答案：B", text(second, R.id.tvUserAnswer));
        // Two of five are wrong, matching the 3 of 5 right.
        assertEquals(2, ((RecyclerView) wrong.findViewById(R.id.rvAnalytical)).getAdapter().getItemCount());

        vp.setCurrentItem(1, false);
        click(analysis, R.id.answer_sheet);
        ResultAnswerCardActivity card = next(analysis, ResultAnswerCardActivity.class);
        assertEquals("共5题", text(card, R.id.tvQuestionCountInfo));
        assertEquals("正确率：60%", text(card, R.id.tvCorrectRate));
        // Row 1 of the card's single-choice section shows its question number, 2.
        assertEquals("2", text(item(card.findViewById(R.id.rvSingle), 1), R.id.item_option_selected));
        click(item(card.findViewById(R.id.rvSingle), 1));
        // Tapping a question closes the card and sends the analysis to page 0, the all-questions
        // page, even though the wrong-answer page was showing.
        assertTrue(card.isFinishing());
        assertEquals(0, vp.getCurrentItem());

        click(result, R.id.tvErrorExplanation);
        AnswerAnalysisActivity errors = next(result, AnswerAnalysisActivity.class);
        waitFor(() -> ((ViewPager) errors.findViewById(R.id.vp_content)).getAdapter() != null);
        // Opened from the error button, the analysis starts on the wrong-answer page.
        assertEquals(1, ((ViewPager) errors.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void d5EnterAMatchAndWaitForItsStart() throws Exception {
        login("13800000001", "123456");
        MatchListActivity list = matchList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("第13期法考知识竞赛", text(item(rv, 1), R.id.tvTitle));
        // Row 1 has no mask, while row 2 is masked and shows its result link. Row 2 is the
        // finished match refused in matchesRefuseFinishedRepeatedAndEarlyEntries.
        assertEquals(View.GONE, item(rv, 1).findViewById(R.id.mask).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 2).findViewById(R.id.mask).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 2).findViewById(R.id.tvResult).getVisibility());

        // as seeded: the notice, then the wait screen counting the hours until the start
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject seeded = server.store.find("matches", "id", "2");
        // Counts whole hours until the seeded start, truncated, so a start 50.5 hours away gives
        // 50.
        long hours = (format.parse(seeded.get("start_time").getAsString()).getTime() - System.currentTimeMillis()) / 3600000;
        click(item(rv, 1));
        MatchNeedToKnowActivity notice = next(list, MatchNeedToKnowActivity.class);
        // Reads the notice's WebView content from Robolectric's record of loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("竞赛开始前请在等待页面等候"));
        click(notice, R.id.tvConfirm);
        WaitMatchStartActivity far = next(list, WaitMatchStartActivity.class);
        tick(() -> !text(far, R.id.tvCountdown).isEmpty());
        String[] shown = text(far, R.id.tvCountdown).split("时");
        // The hour part may differ from the computed hours by one, to allow for truncation and
        // elapsed time. The rest must read as two-digit minutes and seconds, and the hour string
        // serves as the failure message.
        assertTrue(shown[0], Math.abs(Long.parseLong(shown[0]) - hours) <= 1 && shown[1].matches("\\d\\d分\\d\\d秒"));
        // Closes this wait screen so the second round opens a new one.
        far.finish();

        // Moves the start to three seconds from now in the store before opening the match again.
        seeded.addProperty("start_time", format.format(new Date(System.currentTimeMillis() + 3000)));
        click(item(rv, 1));
        click(next(list, MatchNeedToKnowActivity.class), R.id.tvConfirm);
        WaitMatchStartActivity wait = next(list, WaitMatchStartActivity.class);
        // Once under three seconds remain, the wait screen starts the match itself and finishes.
        tick(() -> text(wait, R.id.tvCountdown).matches("00分0[0-2]秒"));
        tick(() -> shadowOf(wait).peekNextStartedActivity() != null);
        assertTrue(wait.isFinishing());
        MatchActivity match = next(wait, MatchActivity.class);
        // The match in row 1 has a two-page paper.
        assertEquals(2, ((ViewPager) match.findViewById(R.id.vp_content)).getAdapter().getCount());
    }

    @Test
    public void d6AnswerAMatchPaperAndSeeTheRanking() throws Exception {
        login("13800000001", "123456");
        MatchListActivity list = matchList();
        click(item(list.findViewById(R.id.recyclerView), 0));
        click(next(list, MatchNeedToKnowActivity.class), R.id.tvConfirm);
        MatchActivity match = next(list, MatchActivity.class);
        ViewPager vp = match.findViewById(R.id.vp_content);
        int[][] answers = {{3}, {1}, {0, 1, 2}, {0}};   // the last one wrong: 4 of 6 points
        for (int i = 0; i < answers.length; i++) {
            choose(vp, i, answers[i]);
            // After the third answer, the sheet shows one of four questions still open, the last
            // one.
            if (i == 2) {
                click(match, R.id.answer_sheet);
                AnswerSheetActivity sheet = next(match, AnswerSheetActivity.class);
                assertEquals("第12期法考知识竞赛", text(sheet, R.id.tvPaperTitle));
                assertEquals("共4题，1道未答", text(sheet, R.id.tvQuestionCountInfo));
            }
            click(match, R.id.examination_submit);
        }
        confirm("确认提交试卷?");
        MatchResultActivity result = next(match, MatchResultActivity.class);
        // The rank loads later, and with 4 points this user is second of three.
        waitFor(() -> "2".equals(text(result, R.id.tvRank)));
        assertEquals("4", text(result, R.id.tvScore));
        assertEquals("张三", text(result, R.id.tvNickname));
        RecyclerView rank = result.findViewById(R.id.rvRank);
        assertEquals(3, rank.getAdapter().getItemCount());
        assertEquals("李四", text(item(rank, 0), R.id.tvNickname));
        assertEquals("王五", text(item(rank, 2), R.id.tvNickname));
        assertEquals(View.GONE, result.findViewById(R.id.tvTips).getVisibility());
    }

    @Test
    public void d7ExamRecordsAndRewardRecordsFromTheMeMenu() throws Exception {
        login("13800000001", "123456");
        MainActivity main = main();
        ((android.widget.RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_4);
        RecyclerView menu = main.findViewById(R.id.rv_my_item);
        // Menu row 4 opens the exam records, and row 6 opens the reward records.
        click(item(menu, 4));
        MyExamActivity exams = next(main, MyExamActivity.class);
        ListView lv = exams.findViewById(R.id.listView);
        waitFor(() -> lv.getAdapter().getCount() == 11);     // header + 10
        assertEquals("8", text(exams, R.id.tvHighestScore));
        assertEquals("7", text(exams, R.id.tvPassTimes));
        assertEquals("4", text(exams, R.id.tvNoPassTimes));
        // 7 passes plus 4 fails make the 11 sittings, of which 10 appear on the first page.
        assertEquals("11", text(exams, R.id.tvExamTestTimes));
        assertEquals("6分", text(lv.getAdapter().getView(1, null, lv), R.id.tvGrade));
        // The load-more drag adds the eleventh record as one more list row.
        swipeUp(exams.findViewById(R.id.refreshLayout));
        waitFor(() -> lv.getAdapter().getCount() == 12);

        click(item(menu, 6));
        RewardRecordActivity rewards = next(main, RewardRecordActivity.class);
        waitFor(() -> count(rewards, R.id.recyclerView) == 10);
        View first = item(rewards.findViewById(R.id.recyclerView), 0);
        assertEquals("第11期法考知识竞赛", text(first, R.id.tvTitle));
        assertEquals("100元", text(first, R.id.tvMoney));
        swipeUp(rewards.findViewById(R.id.refreshLayout));
        // The reward rows likewise grow from 10 to 11 after the drag.
        waitFor(() -> count(rewards, R.id.recyclerView) == 11);
    }

    // ---- rules and refusals ----

    @Test
    public void matchesRefuseFinishedRepeatedAndEarlyEntries() throws Exception {
        // Logs in as the second user, uid 1002, who has already entered match 0 and whose match 2
        // result ties on points.
        login("13800000002", "654321");
        MatchListActivity list = matchList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        click(item(rv, 2));
        waitToast("本场竞赛已结束");
        click(item(rv, 0));
        waitToast("你已参加过本场竞赛");
        // In the UI, row 1 leads through the wait screen, so the early-entry refusal is checked on
        // the mockTest endpoint directly, for match 2 before its start.
        assertEquals("竞赛尚未开始", call(RetrofitHelper.service().mockTest(body("id", "2", "uid", "1002"))).msg);

        click(item(rv, 2).findViewById(R.id.tvResult));
        MatchResultActivity result = next(list, MatchResultActivity.class);
        waitFor(() -> "2".equals(text(result, R.id.tvRank)));       // same points as 张三, slower
        assertEquals("张三", text(item(result.findViewById(R.id.rvRank), 0), R.id.tvNickname));
    }

    @Test
    public void examEndpointsRefuseWrongInput() throws Exception {
        // Without a uid, the hand-in is refused with a login message.
        assertEquals("请先登录", call(RetrofitHelper.service().paperExamOver(body("sid", "1", "answers", "a|b|c|d|a"))).msg);
        // Paper 1 has five questions but only two answers are sent, so the refusal also carries
        // code 400.
        StringRespond r = call(RetrofitHelper.service().paperExamOver(body("sid", "1", "uid", "1002", "answers", "a|b")));
        assertEquals("答案与题目数量不符", r.msg);
        assertEquals(400, r.code);
        assertEquals("试卷不存在", call(RetrofitHelper.service().simExamPaper(body("id", "99"))).msg);

        // a mock exam's explanations belong to who took it
        call(RetrofitHelper.service().paperExamOver(body("sid", "3", "uid", "1002", "time", 5, "answers", "b|a,c|a,b,c,d")));
        // After user 1002 hands in paper 3, the analysis call with sid 1 succeeds for 1002 but is
        // refused for 1001 with a missing-record message.
        assertTrue(call(RetrofitHelper.service().paperExamAnalysis(body("sid", "1", "uid", "1002"))).isOK());
        assertEquals("考试记录不存在", call(RetrofitHelper.service().paperExamAnalysis(body("sid", "1", "uid", "1001"))).msg);

        // a past paper saved midway has no result yet
        login("13800000001", "123456");
        // Adds the past paper and saves a midway record for user 1001 with the same a|| answers as
        // in d2.
        addPastPaper();
        call(RetrofitHelper.service().historyExamRecord(body("sid", "p9", "uid", "1001", "time", 3, "answers", "a||", "number", "1")));
        MainActivity main = main();
        // Opening that record's result from the history list is refused with a toast, because the
        // paper is unfinished.
        ExaminationResultActivity.startFromHistoryExamList(main, "p9");
        next(main, ExaminationResultActivity.class);
        waitToast("该试卷尚未完成");
    }
}
