/*
 * Exercises the course-study screens against the stub server after logging in as a seeded user. It
 * covers CourseDetailsListActivity in its video, sub-course, lesson and document modes, the
 * refusals for a course not bought and a missing chapter, and CourseDetailsPagePlayActivity
 * playing, switching between video and audio, saving progress and paging comments. Media lengths
 * are registered with ShadowMediaPlayer before a player opens, so the shadow can report durations
 * and positions. later moves only the main looper's clock, so playback positions follow idled
 * milliseconds rather than wall time.
 */
package com.galririo.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.activity.CourseDetailsPagePlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JzvdStd;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** Jobs E6 and E7: a bought course's chapters, sub-courses, lessons and documents; playing a lesson. */
public class LearnTest extends CourseTestBase {

    private static CourseDetailsListActivity list(Intent intent) {
        // Built directly rather than through open, so this screen is not added to opened and is
        // not closed after the test.
        CourseDetailsListActivity a = Robolectric.buildActivity(CourseDetailsListActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.rv_details);
        // Returns once some row is bound or the activity has finished itself, which is how a
        // refused course ends up.
        waitFor(() -> rows.getChildCount() > 0 || a.isFinishing());
        return a;
    }

    private static Intent listIntent(String params, int pageType) {
        // params goes into the courseId extra as given; the next-course mode is passed a
        // comma-joined value such as "1,41".
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailsListActivity.class)
                .putExtra("courseId", params).putExtra("pageType", pageType);
    }

    private static RecyclerView rows(CourseDetailsListActivity a) {
        return a.findViewById(R.id.rv_details);
    }

    private static void later(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due in that span,
        // without any real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chaptersLeadThroughSubCoursesToALessonAndDocumentsDownload() throws Exception {
        login("13800000001", "123456");
        CourseDetailsListActivity chapters = list(listIntent("1", CourseDetailsListActivity.TYPE_VIDEO));
        List<String> shown = texts(chapters);
        assertTrue(shown.containsAll(List.of("民法系统精讲班", "已更新 4节", "第一章 民法总则", "第二章 物权")));
        assertTrue(shown.stream().anyMatch(t -> t.matches("有效期至：\\d{4}-\\d\\d-\\d\\d")));
        click(rows(chapters).getChildAt(0));
        // Row 0 is the first chapter; the intent it started is rebuilt by list, so each level is a
        // fresh CourseDetailsListActivity.
        CourseDetailsListActivity subs = list(started(chapters, CourseDetailsListActivity.class));
        assertEquals(List.of("民事法律行为", "代理"), texts(rows(subs)));
        click(rows(subs).getChildAt(0));
        CourseDetailsListActivity lessons = list(started(subs, CourseDetailsListActivity.class));
        assertEquals(List.of("法律行为的成立", "课程时长: 12:30", "已学习50%", "法律行为的效力", "课程时长: 15:10", "未学习"),
                texts(rows(lessons)));
        // Granted on the application once, so it holds for the lesson tap and the document taps
        // later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(rows(lessons).getChildAt(1));
        Intent play = started(lessons, CourseDetailsPagePlayActivity.class);
        // Row 1 is the second lesson, so the play intent carries course 1 and lesson id 1112.
        assertEquals(List.of("1", "1112"), List.of(play.getStringExtra("pid"), play.getStringExtra("videoId")));

        CourseDetailsListActivity docs = list(listIntent("1", CourseDetailsListActivity.TYPE_DOCS));
        assertEquals(List.of("民法精讲讲义", "下载", "民法案例汇编", "下载"), texts(rows(docs)));
        click(rows(docs).getChildAt(0));
        // The document tap only opens a confirm dialog; the DownloadManager request checked next
        // is expected only after its confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_custom_dialog));
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        // The enqueued URI must be this server's document URL, and fetching it must return bytes
        // starting with the PDF signature.
        assertEquals(server.url("course/docs/civil-notes"), url);
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
        // a document already in Downloads is not fetched again
        File done = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "civil-cases.pdf");
        done.getParentFile().mkdirs();
        // createNewFile returning true shows the file did not exist before. Tapping the second
        // document must then toast instead of enqueueing, which the request count staying at 1
        // confirms.
        assertTrue(done.createNewFile());
        click(rows(docs).getChildAt(1));
        assertEquals("此资料已经下载过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void aCourseNotBoughtDoesNotOpen() throws Exception {
        login("13800000001", "123456");
        CourseDetailsListActivity a = list(listIntent("2", CourseDetailsListActivity.TYPE_VIDEO));
        // A course the user has not bought makes the list finish itself with a toast, which list's
        // wait condition accepts.
        assertTrue(a.isFinishing());
        assertEquals("请先购买该课程", ShadowToast.getTextOfLatestToast());
        CourseDetailsListActivity b = list(listIntent("1,41", CourseDetailsListActivity.TYPE_NEXT_COURSE));
        assertTrue(b.isFinishing());
        assertEquals("章节不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The length of a lesson's served media file, for the media player. */
    private void media(String kind, int millis) {
        // The 0 is the preparation delay, so the player becomes prepared at once and reports
        // millis as the duration for that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("course/media/lesson-" + kind + ".wav")), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private CourseDetailsPagePlayActivity player(String lesson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsPagePlayActivity.class)
                .putExtra("pid", "1").putExtra("videoId", lesson);
        // Opened through open so it is destroyed after the test; the extra second of looper time
        // lets the position move past where playback resumed.
        CourseDetailsPagePlayActivity a = open(CourseDetailsPagePlayActivity.class, intent);
        JzvdStd jz = a.findViewById(R.id.player);
        waitFor(() -> jz.state == JzvdStd.STATE_PLAYING);
        later(1000);
        return a;
    }

    @Test
    public void lessonPlaysResumesSwitchesToAudioAndSavesProgressOnBack() throws Exception {
        media("video", 100000);
        media("audio", 80000);
        login("13800000001", "123456");
        CourseDetailsPagePlayActivity a = player("1111");
        JzvdStd jz = a.findViewById(R.id.player);
        // saved progress 0.5 of 100 s
        assertEquals(50000, jz.getCurrentPositionWhenPlaying(), 1000);
        later(10000);
        // After the ten seconds the video is near 50 000 + 1000 + 10 000 = 61 000 ms. The audio is
        // then expected to resume near that point, hence 60 000 ms within 1.5 s once it plays.
        click(jz.tvSwitchMode);
        assertEquals("切换视频", jz.tvSwitchMode.getText().toString());
        waitFor(() -> jz.state == JzvdStd.STATE_PLAYING);
        later(1000);
        assertEquals(80000, jz.getDuration());
        assertEquals(60000, jz.getCurrentPositionWhenPlaying(), 1500);
        click(jz.tvSwitchMode);
        waitFor(() -> jz.state == JzvdStd.STATE_PLAYING);
        later(1000);
        assertEquals(100000, jz.getDuration());
        later(9000);
        // Read just before back, so it can be compared with where playback resumes when the lesson
        // is reopened.
        long left = jz.getCurrentPositionWhenPlaying();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Saving happens after back returns; the wait ends when lesson 1111's stored plan no
        // longer equals its seeded 0.5.
        waitFor(() -> server.store.find("lesson_progress", "lesson", "1111").get("plan").getAsFloat() != 0.5f);

        CourseDetailsPagePlayActivity again = player("1111");
        // The reopened player must start within 1 s of left, so the saved plan is expected to turn
        // back into the same position.
        assertEquals(left, ((JzvdStd) again.findViewById(R.id.player)).getCurrentPositionWhenPlaying(), 1000);
    }

    @Test
    public void aPageLeftRightAfterASwitchToAudioLeavesTheReleasedPlayerAlone() throws Exception {
        media("video", 100000);
        media("audio", 80000);
        login("13800000001", "123456");
        CourseDetailsPagePlayActivity a = player("1111");
        JzvdStd jz = a.findViewById(R.id.player);
        // The page is destroyed right after the switch to audio. Three seconds of looper time
        // later the released player must still be in STATE_NORMAL.
        click(jz.tvSwitchMode);
        close(a);
        later(3000);
        assertEquals(JzvdStd.STATE_NORMAL, jz.state);
    }

    @Test
    public void commentsPageByTenAndANewOneShowsAtTheTop() throws Exception {
        media("video", 100000);
        login("13800000001", "123456");
        CourseDetailsPagePlayActivity a = player("1111");
        RecyclerView rv = a.findViewById(R.id.rvComment);
        // Eleven rows: one leading row followed by the first page of ten comments.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(List.of("法律行为的成立", "全部评论", "王五", "最新一条：明天继续学代理"), texts(rv).subList(0, 4));
        rv.scrollToPosition(10);
        // The list must reach its end before the pull up, since pulling up at the end is what
        // loads the next page; that page brings two more rows, for 13.
        waitFor(() -> !rv.canScrollVertically(1));
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(12);
        waitFor(() -> true);
        assertEquals("讲得很清楚，法律行为的成立要件记住了", texts(rv.getChildAt(rv.getChildCount() - 1)).get(1));
        rv.scrollToPosition(0);
        // the bar under the list (comment rows reuse its id)
        click(((ViewGroup) rv.getParent().getParent()).getChildAt(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content_comments_dialog)).setText("终于听懂了");
        click(dialog.findViewById(R.id.tv_confirm_comments_dialog));
        // The new comment adds one row, and it is expected at adapter position 1, just under the
        // leading row, not at the end.
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        waitFor(() -> true);
        assertEquals(List.of("张三", "终于听懂了"), texts(rv.getChildAt(1)).subList(0, 2));
        // The server's last stored comment shows the text was sent, not only added to the list.
        assertEquals("终于听懂了", last("comments").get("content").getAsString());
    }
}
