/*
 * Checks the question bank tab of the main screen and the screens it opens by driving activities
 * under Robolectric and comparing their shown text. Later tests call the server's question
 * endpoints directly through call and body to check judging, refusals and per-user records. Small
 * static helpers (shown, row, page, answer, writeNote) wrap view lookups so each test reads as a
 * sequence of taps. Most screen tests start from tab, which logs in one user and waits for the
 * tab's content. Shown text is compared as newline-joined strings, so assertions depend on both
 * the order and the exact wording of the texts on screen.
 */
package com.galririo.app.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.galririo.app.AppTest;
import com.galririo.app.R;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.work.ui.goods.ErrorQuestionActivity;
import com.galririo.app.work.ui.goods.ExamOutlineActivity;
import com.galririo.app.work.ui.goods.ExciseCollectionViewActivity;
import com.galririo.app.work.ui.goods.ExciseExplanationActivity;
import com.galririo.app.work.ui.goods.ExciseExplanationFragment;
import com.galririo.app.work.ui.goods.HistoryRealExamActivity;
import com.galririo.app.work.ui.goods.QuestionExerciseActivity;
import com.galririo.app.work.ui.goods.QuestionExerciseResultActivity;
import com.galririo.app.work.ui.goods.activity.SubAnalyTopicActivity;
import com.galririo.app.work.ui.goods.activity.TopicParsActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.fragment.HomePage3Fragment;
import com.galririo.app.work.ui.user.activivy.ExaminationActivity;
import com.galririo.app.work.ui.user.activivy.ExaminationResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Jobs C1-C10: the question bank tab and the screens it opens, against the stand-in server. */
public class QuestionBankTest extends AppTest {

    /** Every shown text under a view, after a layout pass, one per line. */
    static String shown(View root) {
        // Passes 1280 as the second argument of the two-argument shown, so every text check in
        // this class uses that same value.
        return shown(root, 1280);
    }

    /**
     * Reads the activity's own window only. A dialog has its own window, so dialog text is read
     * from the dialog's decor view instead, as the practice and quit tests do.
     */
    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    static void row(View list, int position) {
        // The layout pass comes first: findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out, and the click would then fail with a
        // NullPointerException.
        shown(list.getRootView());
        // The list must be a RecyclerView; a ListView here would throw ClassCastException, which
        // is why the chapter list is clicked with performItemClick instead.
        click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }

    static void waitShown(Activity a, String text) {
        // The whole window is re-read on every check, so text that arrives with a later reply is
        // still caught.
        waitFor(() -> shown(a).contains(text));
    }

    /** The current page of a screen's pager. */
    static View page(Activity a, int pagerId) {
        ViewPager pager = a.findViewById(pagerId);
        // Uses getCurrentItem, so the page returned follows any earlier setCurrentItem or go-on
        // tap.
        return pageView(pager, pager.getCurrentItem());
    }

    /** Picks options of the current question and commits them. */
    static void answer(Activity a, int... options) {
        // Lays the screen out before any option's view holder is looked up.
        shown(a);
        // The page is captured before the commit, so the wait below watches this question's
        // explanation even if the pager later moves on.
        View page = page(a, R.id.viewPager);
        // Options are 0-based adapter positions, so answer(ex, 0, 1, 3) taps A, B and D, which the
        // practice test then sees as "A,B,D".
        for (int o : options) click(((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(o).itemView);
        click(a, R.id.tvCommit);
        // Returns only once the explanation block of the captured page is visible, which the tests
        // treat as the judged reply having arrived.
        waitFor(() -> page.findViewById(R.id.llExplanationLayout).getVisibility() == View.VISIBLE);
    }

    static void writeNote(String text) {
        // Takes the latest dialog, so it must run right after the tap that opens the note dialog;
        // an older dialog would otherwise receive the text.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_content_comments_dialog)).setText(text);
        click(d.findViewById(R.id.tv_confirm_comments_dialog));
    }

    /** User 1001 on the question bank tab, loaded. */
    MainActivity tab() throws Exception {
        // Logs in as the user with id 1001, the user whose records the assertions below count.
        login("13800000001", "123456");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.rb_2);
        // 行政法 is the last objective category on the tab, so waiting for it waits until the
        // category list has loaded.
        waitFor(() -> shown(tabView(main)).contains("行政法"));
        return main;
    }

    /** The tab's 继续做题, and the practice screen it opens. */
    static QuestionExerciseActivity continueExercise(MainActivity main) {
        click(tabView(main).findViewById(R.id.tvContinueDoExercise));
        // Only the tab's own 继续做题 is tapped here; the outline screen has a separate one that the
        // continue test taps directly.
        return next(main, QuestionExerciseActivity.class);
    }

    static View tabView(MainActivity main) {
        // The fragment's view is null until the fragment has been created, so this is only used
        // after tab or open has brought up MainActivity.
        return fragment(main, HomePage3Fragment.class).getView();
    }

    @Test
    public void overviewShowsObjectiveThenSubjective() throws Exception {
        MainActivity main = tab();
        View tab = tabView(main);
        // last practised: 犯罪构成 of 刑法, 2 of its 5 questions done; 1 wrong answer in 刑法, 1 in 民法
        assertTrue(shown(tab).contains("上次练习\n刑法\n犯罪构成\n"));
        assertTrue(shown(tab).contains("2/5\n"));
        // Reading order is wrong answers 2, favourites 1, notes 1, then done/total per category:
        // 刑法 2/7, 民法 1/4, 行政法 0/1, and past papers 1/3.
        assertTrue(shown(tab).contains("错题本\n2道\n收藏\n1道\n笔记\n1道\n刑法\n2/7\n民法\n1/4\n行政法\n0/1\n历年真题\n1/3"));

        // Switching to subjective questions replaces the objective block, so the wait is needed
        // before the subjective rows can be read.
        click(main, R.id.tv_sub_topic);
        waitFor(() -> shown(tab).contains("刑法主观题"));
        assertTrue(shown(tab).contains("民法主观题\n案例分析：合同、物权与侵权责任\n真题: 2 题\n"));
        // The subjective past-exam entry must be the last text on the tab, with its count 2.
        assertTrue(shown(tab).endsWith("历年真题\n2\n"));
        // The wrong-question library belongs to the objective view only and must be gone after the
        // switch.
        assertFalse(shown(tab).contains("错题本"));
    }

    @Test
    public void outlineShowsACategoryWithStatsAndItsChapters() throws Exception {
        MainActivity main = tab();
        row(tabView(main).findViewById(R.id.rv_h3_type), 0);
        ExamOutlineActivity outline = next(main, ExamOutlineActivity.class);
        waitShown(outline, "刑罚");
        // 101 right, 102 wrong (75 s), 103 a favourite, 102 noted
        assertTrue(shown(outline).contains("刑法\n2\n已做题\n50%\n正确率\n1\n分钟\n用时\n练习进度：\n2/7\n"));
        assertTrue(shown(outline).contains("错题\n1道\n收藏\n1道\n笔记\n1道\n章节\n犯罪构成\n2/5\n>\n刑罚\n0/2\n"));

        ListView chapters = outline.findViewById(R.id.listView);
        // The knowledge points that open, 2/3 and 0/2, add up to 犯罪构成's 2/5, so list position 1
        // reaches that chapter.
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        ExamOutlineActivity chapter = next(outline, ExamOutlineActivity.class);
        waitShown(chapter, "犯罪故意");
        assertTrue(shown(chapter).contains("知识点\n刑事责任年龄\n2/3\n>\n犯罪故意\n0/2\n"));
        // Continue-practice is offered on the category outline only, not on a chapter's outline.
        assertFalse(shown(chapter).contains("继续做题"));
    }

    @Test
    public void continueOrStartACategoryAndContinueTheLastExercise() throws Exception {
        MainActivity main = tab();
        QuestionExerciseActivity last = continueExercise(main);
        // 犯罪构成 has 5 questions, 101 and 102 done: it goes on at 103
        assertTrue(shown(last).contains("犯罪构成\n"));
        assertTrue(shown(last).contains("关于已满75周岁的人犯罪"));
        // the system brings the screen back from its intent after the app's process was gone
        Field list = QuestionExerciseActivity.class.getDeclaredField("questionList");
        list.setAccessible(true);
        // Field.set with a null target works only because questionList is static. Clearing it
        // means the reopened screen must rebuild its questions from the intent alone.
        list.set(null, null);
        assertTrue(shown(open(QuestionExerciseActivity.class, last.getIntent())).contains("关于已满75周岁的人犯罪"));

        row(tabView(main).findViewById(R.id.rv_h3_type), 0);
        ExamOutlineActivity outline = next(main, ExamOutlineActivity.class);
        waitShown(outline, "刑罚");
        // Starting the category begins at its first question, 101, whose stem mentions
        // 已满14周岁不满16周岁的人.
        click(outline.findViewById(R.id.tvStartExcise));
        assertTrue(shown(next(outline, QuestionExerciseActivity.class)).contains("已满14周岁不满16周岁的人"));
        // Continuing from the outline lands on 103, the same question the tab's continue opened.
        click(outline.findViewById(R.id.tvContinueDoExercise));
        assertTrue(shown(next(outline, QuestionExerciseActivity.class)).contains("关于已满75周岁的人犯罪"));
        // re-created with its saved pages, it commits the page it shows
        answer((QuestionExerciseActivity) opened.get(opened.size() - 1).recreate().get(), 0);
    }

    @Test
    public void practiseAnswersOneByOneWithTheServersJudgement() throws Exception {
        MainActivity main = tab();
        QuestionExerciseActivity ex = continueExercise(main);
        // Question 103 is multiple choice with key A,B,D, so this answer is judged right.
        answer(ex, 0, 1, 3);
        String s = shown(page(ex, R.id.viewPager));
        assertTrue(s.contains("正确答案：A,B,D\n你的答案：A,B,D\n"));
        assertTrue(s.contains("已满75周岁的人故意犯罪的"));
        assertTrue(s.contains("老年人犯罪\n来源\n2020年卷二第3题"));
        assertEquals(View.VISIBLE, ex.findViewById(R.id.tvGoOn).getVisibility());

        click(ex, R.id.tvGoOn);
        // Answering A on 104, whose key is B, is judged wrong, so the page colours the user's
        // answer 0xFFFF0000.
        answer(ex, 0);
        TextView yours = page(ex, R.id.viewPager).findViewById(R.id.tvYourAnswer);
        assertEquals("你的答案：A", yours.getText().toString());
        assertEquals(0xFFFF0000, yours.getCurrentTextColor());
        click(ex, R.id.tvGoOn);
        // 105 is the last of 犯罪构成's 5 questions, so the next go-on tap ends the set and shows the
        // completion dialog.
        answer(ex, 0, 1, 2);
        click(ex, R.id.tvGoOn);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你已经完成了本节所有题目"));
        confirm();
        // Confirming the dialog must open the set's result screen.
        next(ex, QuestionExerciseResultActivity.class);
    }

    @Test
    public void anOptionAfterABlankOneIsAnsweredAsItsOwnLetter() throws Exception {
        // Blanks option C of question 103 before the tab loads, so the practice screen builds its
        // options from the changed record.
        server.store.find("objQuestions", "id", "103").addProperty("option_c", "");
        MainActivity main = tab();
        QuestionExerciseActivity ex = continueExercise(main);
        // With C blank, positions 0, 1 and 2 are A, B and D, and D must be sent under its own
        // letter, not as C.
        answer(ex, 0, 1, 2);
        assertTrue(shown(page(ex, R.id.viewPager)).contains("正确答案：A,B,D\n你的答案：A,B,D\n"));
    }

    @Test
    public void favouriteAndNoteAPractisedQuestion() throws Exception {
        MainActivity main = tab();
        QuestionExerciseActivity ex = continueExercise(main);
        View page = page(ex, R.id.viewPager);
        // Question 103 starts as a favourite, so the first tap removes it and the second adds it
        // back.
        click(page.findViewById(R.id.ivAddToFavorite));
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        click(page.findViewById(R.id.ivAddToFavorite));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        answer(ex, 0, 1, 3);
        // The note control is used after the question is judged, once the explanation with its
        // note area is showing.
        click(page.findViewById(R.id.llAddNote));
        writeNote("75周岁：故意可以从宽，过失应当从宽");
        waitFor(() -> "笔记已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(page).contains("我的笔记\n编辑\n75周岁：故意可以从宽，过失应当从宽\n"));
        // Once a note exists, its text and an edit control replace the add-note prompt.
        assertFalse(shown(page).contains("+ 添加笔记"));
    }

    @Test
    public void quitPracticeAndSeeTheSetsResult() throws Exception {
        MainActivity main = tab();
        QuestionExerciseActivity ex = continueExercise(main);
        // The first answer is right on 103; the second picks C on 104, whose key is B, so it is
        // wrong.
        answer(ex, 0, 1, 3);
        click(ex, R.id.tvGoOn);
        answer(ex, 2);
        click(ex, R.id.tvGoOn);
        // An option on 105 is picked but never committed, so 105 must not count in the result.
        click(((RecyclerView) page(ex, R.id.viewPager).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        ex.onBackPressed();
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否退出刷题?"));
        confirm();
        QuestionExerciseResultActivity result = next(ex, QuestionExerciseResultActivity.class);
        waitShown(result, "2道");
        String s = shown(result);
        // 2 committed answers with 1 right give 2 questions at 50%.
        assertTrue(s.contains("犯罪构成\n犯罪构成\n2道\n题数\n50%\n正确率\n"));
        // Per knowledge point: 103 under 刑事责任年龄 is 1/1 right, 104 under 犯罪故意 is 0/1.
        assertTrue(s.contains("刑事责任年龄\n答对1/1题 正确率100%\n犯罪故意\n答对0/1题 正确率0%\n"));
        // the tab reloads: 3 of 犯罪构成's 5 questions done now
        waitFor(() -> shown(tabView(main)).contains("4/5\n"));
    }

    @Test
    public void reviewAllOrWrongExplanationsWithNotes() throws Exception {
        login("13800000001", "123456");
        // The result screen is built straight from answer ids, here 101 and 102, instead of being
        // reached from practice.
        Intent intent = new Intent().putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("101", "102")));
        QuestionExerciseResultActivity result = Robolectric.buildActivity(QuestionExerciseResultActivity.class, intent).setup().get();
        waitShown(result, "刑事责任年龄");
        click(result, R.id.llErrorQuestionExplanation);
        ExciseExplanationActivity explanation = next(result, ExciseExplanationActivity.class);
        ViewPager tabs = explanation.findViewById(R.id.viewPager);
        // The wrong-answer review opens on pager index 1, so index 0 holds all questions.
        assertEquals(1, tabs.getCurrentItem());
        View wrong = page(explanation, R.id.viewPager);
        waitFor(() -> shown(wrong).contains("完全负刑事责任的年龄"));
        // 102 was answered C against key B, which makes it the only wrong question of the two.
        assertTrue(shown(wrong).contains("正确答案：B\n你的答案：C\n"));
        waitFor(() -> shown(wrong).contains("16周岁起完全负刑事责任。"));
        // In the review the note is reached through an edit control, while practice uses the
        // add-note row.
        click(wrong.findViewById(R.id.tvEditNote));
        writeNote("满16周岁完全负责");
        waitFor(() -> shown(wrong).contains("我的笔记\n编辑\n满16周岁完全负责\n"));

        tabs.setCurrentItem(0);
        View all = page(explanation, R.id.viewPager);
        waitFor(() -> shown(all).contains("已满14周岁不满16周岁的人"));
        // ivNext moves the all-questions page from 101 to 102 within the same fragment.
        click(all.findViewById(R.id.ivNext));
        waitFor(() -> shown(all).contains("完全负刑事责任的年龄"));

        // the system brings the screen back from its intent and state after the app's process was gone
        Bundle state = new Bundle();
        // Saves the state of the last opened controller, which the new screen below is then given.
        opened.get(opened.size() - 1).saveInstanceState(state);
        // Clearing both static id lists means the restored screen has only its intent and saved
        // state to rebuild from.
        ExciseExplanationActivity.allIds = ExciseExplanationActivity.errorIds = null;
        ExciseExplanationActivity back = Robolectric.buildActivity(ExciseExplanationActivity.class, explanation.getIntent()).setup(state).get();
        // Fragment index 1 is the wrong-answer tab, matching the pager order checked earlier.
        View wrongBack = fragments(back, ExciseExplanationFragment.class).get(1).getView();
        waitFor(() -> shown(wrongBack).contains("完全负刑事责任的年龄"));
    }

    @Test
    public void reviewOfAnUnansweredQuestionMarksNoOptionAsChosen() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent().putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("101")));
        QuestionExerciseResultActivity result = open(QuestionExerciseResultActivity.class, intent);
        // 104 (key b) has no answer of 1001's
        ArrayList<String> unanswered = new ArrayList<>(Arrays.asList("104"));
        // Passing the same list as both the all and the wrong ids, with TYPE_ALL_EXPLANATION,
        // opens a review of 104 alone.
        ExciseExplanationActivity.start(result, unanswered, unanswered, ExciseExplanationActivity.TYPE_ALL_EXPLANATION);
        View all = page(next(result, ExciseExplanationActivity.class), R.id.viewPager);
        // With no answer recorded, the answer line ends right after its label.
        waitFor(() -> shown(all).contains("你的答案：\n"));
        View optionA = item(all.findViewById(R.id.recyclerView), 0);
        // Option A keeps 0xFF222222, the colour this test expects for an option that is not
        // chosen.
        assertEquals(0xFF222222, ((TextView) optionA.findViewById(R.id.tvMark)).getCurrentTextColor());
    }

    @Test
    public void myWrongFavouriteAndNotedLibraries() throws Exception {
        MainActivity main = tab();
        click(tabView(main).findViewById(R.id.llErrorQuestion));
        ErrorQuestionActivity wrong = next(main, ErrorQuestionActivity.class);
        waitShown(wrong, "民法");
        // The wrong library groups by category: 刑法 and 民法 each hold one wrong question.
        assertTrue(shown(wrong).contains("做错的题\n做题\n刑法\n1道\n民法\n1道\n"));
        RecyclerView groups = wrong.findViewById(R.id.recyclerView);
        row(groups, 0);
        // The group row's ll_item is tapped to open the group's inner list of questions.
        click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        // Opens the single wrong 刑法 question, 102, in practice.
        row(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView), 0);
        QuestionExerciseActivity one = next(wrong, QuestionExerciseActivity.class);
        assertTrue(shown(one).contains("犯罪构成\n"));
        assertTrue(shown(one).contains("完全负刑事责任的年龄"));

        // Practising the whole library pages through both wrong questions, hence the count of 2.
        click(wrong, R.id.tvDoQuestion);
        QuestionExerciseActivity all = next(wrong, QuestionExerciseActivity.class);
        assertTrue(shown(all).contains("做错的题\n"));
        assertEquals(2, ((ViewPager) all.findViewById(R.id.viewPager)).getAdapter().getCount());
        // the opened 刑法 row, recycled for 民法 as the list scrolls, shows 民法 closed
        RecyclerView.ViewHolder recycled = groups.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) groups.getAdapter()).bindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.recyclerView).getVisibility());
        // The wrong library is closed before the favourites screen is opened from the tab.
        close(wrong);

        click(tabView(main).findViewById(R.id.llFavoriteQuestion));
        ErrorQuestionActivity favourites = next(main, ErrorQuestionActivity.class);
        waitShown(favourites, "刑法");
        RecyclerView favGroups = favourites.findViewById(R.id.recyclerView);
        click(favGroups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        row(favGroups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView), 0);
        ExciseCollectionViewActivity view = next(favourites, ExciseCollectionViewActivity.class);
        waitShown(view, "关于已满75周岁的人犯罪");
        // One favourite, shown as 1 of 1.
        assertTrue(shown(view).contains("收藏的题\n收藏 1/1\n"));
        answer(view, 0, 1, 3);
        assertTrue(shown(view).contains("正确答案：A,B,D\n"));
        // On the last favourite the commit button reads 完成 once the answer is judged.
        assertEquals("完成", ((TextView) view.findViewById(R.id.tvCommit)).getText().toString());

        click(tabView(main).findViewById(R.id.llNoteQuestion));
        // The notes library holds one noted question, 102 under 刑法.
        waitShown(next(main, ErrorQuestionActivity.class), "笔记的题\n刑法\n1道\n");
    }

    @Test
    public void pastObjectivePapersOpenTheExamOrTheResult() throws Exception {
        MainActivity main = tab();
        click(tabView(main).findViewById(R.id.llObjectiveHistoryRealExam));
        HistoryRealExamActivity papers = next(main, HistoryRealExamActivity.class);
        waitShown(papers, "2020年客观题卷一");
        // 2021 holds two papers, 2101 finished with score 3 and 2102 unfinished; 2020 holds one
        // paper not yet started.
        assertTrue(shown(papers).contains("2021年\n客观题真题（两卷）\n2021年客观题卷一\n已完成 得分3\n2021年客观题卷二\n未完成\n"
                + "2020年\n客观题真题\n2020年客观题卷一\n未做\n"));
        RecyclerView years = papers.findViewById(R.id.recyclerView);
        View year2021 = years.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // Inner row 1 of the 2021 year is the unfinished paper 2102, which opens the exam.
        row(year2021, 1);
        ExaminationActivity exam = next(papers, ExaminationActivity.class);
        ExamPaperBean paper = (ExamPaperBean) exam.getIntent().getSerializableExtra("paperBean");
        assertEquals(3, paper.getList().size());
        // The first of its 3 questions keeps the saved answer d from the earlier attempt.
        assertEquals("d", paper.getList().get(0).getUser_answer());
        // it opens at the first question without a saved answer
        waitFor(() -> shown(page(exam, R.id.vp_content)).contains("下列属于正当防卫的成立条件的有？"));

        row(year2021, 0);
        // Inner row 0, the finished paper 2101, starts the result screen instead of the exam.
        Intent result = shadowOf(papers).getNextStartedActivity();
        assertEquals(ExaminationResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2101", result.getStringExtra("historyExamId"));
        // The next attempt number is handed over through a static field rather than the intent;
        // here it is 2, as the retake reply below also gives.
        assertEquals("2", ExaminationResultActivity.nextBeanNumber);
    }

    @Test
    public void subjectiveTopicsPageByTwelveWithNotesOnSubQuestions() throws Exception {
        MainActivity main = tab();
        click(main, R.id.tv_sub_topic);
        // the subjective index comes in its own reply, which may follow the objective one
        waitFor(() -> count(tabView(main), R.id.rv_sub_topic) > 0);
        row(tabView(main).findViewById(R.id.rv_sub_topic), 0);
        SubAnalyTopicActivity topics = next(main, SubAnalyTopicActivity.class);
        waitShown(topics, "案例1：盗窃案");
        RecyclerView list = topics.findViewById(R.id.rv_analy_topic);
        // The first page of subjective topics holds 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        shown(topics);
        // Pulling up at the list's end loads page 2, whose 2 topics bring the count to 14.
        swipe(topics.findViewById(R.id.refreshLayout), 300, 1000, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(0);

        row(list, 0);
        TopicParsActivity topic = next(topics, TopicParsActivity.class);
        waitShown(topic, "甲于某日实施了与盗窃有关的行为");
        // This topic has 2 sub-questions, one pager page each.
        assertEquals(2, ((ViewPager) topic.findViewById(R.id.vp_fragment)).getAdapter().getCount());
        View sub = page(topic, R.id.vp_fragment);
        // The analysis is opened before a note is added to this sub-question.
        click(sub.findViewById(R.id.tv_select_pars));
        click(sub.findViewById(R.id.ll_add));
        writeNote("数额较大才构成盗窃罪");
        waitFor(() -> shown(sub).contains("数额较大才构成盗窃罪"));
    }

    @Test
    public void pastSubjectiveExamsWithNotes() throws Exception {
        MainActivity main = tab();
        // The subjective past exams are reached only after switching the tab to subjective.
        click(main, R.id.tv_sub_topic);
        click(tabView(main).findViewById(R.id.llSubjectiveHistoryRealExam));
        HistoryRealExamActivity exams = next(main, HistoryRealExamActivity.class);
        waitShown(exams, "2020年主观题真题");
        row(exams.findViewById(R.id.recyclerView), 0);
        SubAnalyTopicActivity topics = next(exams, SubAnalyTopicActivity.class);
        waitShown(topics, "2021年第三题：强制拆除案");
        row(topics.findViewById(R.id.rv_analy_topic), 0);
        TopicParsActivity topic = next(topics, TopicParsActivity.class);
        waitShown(topic, "甲通过网络冒充客服");
        View sub = page(topic, R.id.vp_fragment);
        click(topic, R.id.tvViewExplanation);
        // the page's own 查看解析 goes with its opened analysis
        assertEquals(View.GONE, ((ViewGroup) topic.findViewById(R.id.llButtonContainer)).getChildAt(0).getVisibility());
        click(sub.findViewById(R.id.ll_add));
        writeNote("区分处分行为");
        waitFor(() -> "笔记已保存".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown(sub).contains("区分处分行为"));
    }

    static void refused(StringRespond r, int code, String msg) {
        // Both the code and the message must match; 400 is used for bad input and 401 for a
        // missing login.
        assertEquals(code, r.code);
        assertEquals(msg, r.msg);
    }

    @Test
    public void answersAreJudgedByTheKeyAndWrongInputIsRefused() throws Exception {
        // Letters are judged regardless of order and case: "d,B,a" is stored and compared as
        // "a,b,d".
        StringRespond r = call(s -> s.objectiveExcise(body("uid", "1001", "oid", "103", "answer", "d,B,a", "time", 5)));
        assertTrue(r.data.contains("\"answer\":\"a,b,d\",\"user_answer\":\"a,b,d\""));
        // 104 is single choice, so two letters are refused before judging.
        refused(call(s -> s.objectiveExcise(body("uid", "1001", "oid", "104", "answer", "a,b", "time", 5))), 400, "单选题只能选一个答案");
        refused(call(s -> s.objectiveExcise(body("uid", "1001", "oid", "104", "answer", "", "time", 5))), 400, "请选择答案");
        refused(call(s -> s.objectiveExcise(body("uid", "1001", "oid", "999", "answer", "a", "time", 5))), 400, "题目不存在");
        refused(call(s -> s.objectiveExcise(body("uid", "", "oid", "104", "answer", "a", "time", 5))), 401, "请先登录");
        refused(call(s -> s.objectiveStart(body("uid", "1001", "cid", "999"))), 400, "分类不存在");
        // No answer by 1001 is recorded for id 301, so there is no result to give.
        refused(call(s -> s.objectiveExciseResult(body("uid", "1001", "ids", "[301]"))), 400, "没有答题记录");
    }

    @Test
    public void theLatestAnswerDecidesTheWrongLibraryAndNotesNeedOnesOwnAnswer() throws Exception {
        // 102 is 1001's wrong 刑法 question in category 1, so the list starts with it; the first 12
        // characters are "[{\"id\":\"102\"".
        assertEquals("[{\"id\":\"102\"", call(s -> s.myObjectiveLibraryQuestion(body("uid", "1001", "type", 1, "cid", "1"))).data.substring(0, 12));
        StringRespond right = call(s -> s.objectiveExcise(body("uid", "1001", "oid", "102", "answer", "b", "time", 3)));
        // A right answer to 102 takes it out of the wrong library, even though an earlier answer
        // was wrong.
        assertTrue(call(s -> s.myObjectiveLibraryQuestion(body("uid", "1001", "type", 1, "cid", "1"))).data.equals("[]"));
        // With 刑法 empty, the wrong library starts at 民法.
        assertTrue(call(s -> s.myObjectiveLibrary(body("uid", "1001", "type", 1))).data.startsWith("[{\"title\":\"民法\""));
        refused(call(s -> s.myObjectiveLibrary(body("uid", "1001", "type", 4))), 400, "类型错误");
        refused(call(s -> s.myObjectiveLibraryQuestion(body("uid", "1001", "type", 2, "cid", "999"))), 400, "分类不存在");

        // Notes attach to an answer record, so the id comes from the reply to the answer just
        // sent.
        String answerId = new org.json.JSONObject(right.data).getString("id");
        // User 1002 cannot note an answer of 1001's and is told to answer first.
        refused(call(s -> s.objectiveAddNote(body("uid", "1002", "id", answerId, "note", "抄一份"))), 400, "请先答题");
        // A note of only spaces counts as empty.
        refused(call(s -> s.objectiveAddNote(body("uid", "1001", "id", answerId, "note", "  "))), 400, "请输入笔记内容");
        call(s -> s.objectiveAddNote(body("uid", "1001", "id", answerId, "note", "新笔记")));
        assertEquals("{\"note\":\"新笔记\"}", call(s -> s.objectiveGetNote(body("uid", "1001", "oid", "102"))).data);
        // Another user reading the same question gets an empty note, not 1001's.
        assertEquals("{\"note\":\"\"}", call(s -> s.objectiveGetNote(body("uid", "1002", "oid", "102"))).data);
    }

    @Test
    public void pastPaperAttemptsAreKeptPerUser() throws Exception {
        // 1002 has no attempts, so no paper shows as finished.
        assertFalse(call(s -> s.objectiveHistoryExamList(body("uid", "1002"))).data.contains("已完成"));
        ExamPaperBean unfinished = new Gson().fromJson(call(s -> s.objectiveExamPaper(body("uid", "1001", "id", "2102"))).data, ExamPaperBean.class);
        // The unfinished 2102 is still attempt 1, with only the first of its 3 answers saved.
        assertEquals("1", unfinished.number);
        assertEquals("2021年客观题卷二", unfinished.name);
        assertEquals(Arrays.asList("d", "", ""), Arrays.asList(unfinished.getList().get(0).getUser_answer(),
                unfinished.getList().get(1).getUser_answer(), unfinished.getList().get(2).getUser_answer()));
        ExamPaperBean retake = new Gson().fromJson(call(s -> s.objectiveExamPaper(body("uid", "1001", "id", "2101"))).data, ExamPaperBean.class);
        // The finished 2101 comes back as attempt 2 with its answers cleared.
        assertEquals("2", retake.number);
        assertFalse(retake.getList().get(0).hasAnswer());
        refused(call(s -> s.objectiveExamPaper(body("uid", "1001", "id", "1999"))), 400, "试卷不存在");
        refused(call(s -> s.objectiveHistoryExamList(body("uid", ""))), 401, "请先登录");
    }

    @Test
    public void subjectiveTopicsPageAndNotesAreKeptPerUserAndKind() throws Exception {
        // Page 2 at 12 per page holds the 2 remaining s1 topics.
        assertEquals(2, new org.json.JSONArray(call(s -> s.getSubjectivityTopicList(body("cid", "s1", "page", 2, "limit", 12))).data).length());
        // s1 is a topic category, not a past-exam one.
        refused(call(s -> s.getSubjectivityHistoryTopicList(body("cid", "s1", "page", 1, "limit", 12))), 400, "分类不存在");
        refused(call(s -> s.topic_detail(body("id", "h101"))), 400, "题目不存在");
        refused(call(s -> s.getTopicNote(body("uid", "1001", "gid", "tq1011"))), 400, "暂无笔记");
        refused(call(s -> s.addTopicNote(body("uid", "1001", "gid", "tq1011", "content", ""))), 400, "请输入笔记内容");
        // tq1011 is not a past-exam question, so the past-exam note call refuses it.
        refused(call(s -> s.addPastTopicNote(body("uid", "1001", "gid", "tq1011", "content", "笔记"))), 400, "题目不存在");
        call(s -> s.addTopicNote(body("uid", "1001", "gid", "tq1011", "content", "笔记")));
        assertEquals("{\"content\":\"笔记\"}", call(s -> s.getTopicNote(body("uid", "1001", "gid", "tq1011"))).data);
        // The note saved by 1001 is not visible to 1002.
        refused(call(s -> s.getTopicNote(body("uid", "1002", "gid", "tq1011"))), 400, "暂无笔记");
    }
}
