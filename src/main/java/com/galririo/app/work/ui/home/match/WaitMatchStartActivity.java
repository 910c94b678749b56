/*
 * Holds the user on a waiting screen until a match starts. start packs the match item and its
 * state into the intent. initView renders the state's content as HTML. initData starts a countdown
 * from the state's time, and each tick writes the formatted time to the label. When the countdown
 * ends, the presenter fetches the exam paper for the item, and onMockTest closes this screen and
 * opens MatchActivity with that paper. initData relies on state, which is set in initView.
 */
package com.galririo.app.work.ui.home.match;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchStateBean;
import com.galririo.app.work.ui.home.match.components.Contract;
import com.galririo.app.work.ui.home.match.components.WaitMatchStartPresenter;
import com.galririo.app.work.ui.user.activivy.ExamCountdownHandler;

/**
 * 等待竞赛开始
 */
public class WaitMatchStartActivity extends BaseMvpActivity<Contract.WaitMatchStartView, WaitMatchStartPresenter> implements Contract.WaitMatchStartView, ExamCountdownHandler.Callback {

    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, MatchItemBean item, MatchStateBean state) {
        Intent intent = new Intent(context, WaitMatchStartActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_wait_match_start;
    }

    private ExamCountdownHandler countdownHandler;
    private MatchItemBean item;
    private MatchStateBean state;

    @Override
    protected void initView() {
        item = (MatchItemBean) getIntent().getSerializableExtra("item");
        state = (MatchStateBean) getIntent().getSerializableExtra("state");
        // The content is wrapped in a minimal html and body shell and loaded with a null base URL,
        // so it shows as a standalone page in the WebView.
        String html = "<html><body>" + state.content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null);
    }

    @Override
    protected void initData() {
        countdownHandler = new ExamCountdownHandler(state.time);
        countdownHandler.setCallback(this);
        countdownHandler.start();
    }

    @Override
    protected WaitMatchStartPresenter createPresenter() {
        return new WaitMatchStartPresenter();
    }

    @Override
    public void onUpdate(int remainSeconds, int lapsedTime, CharSequence showTime) {
        // Only the formatted text is shown; remainSeconds and lapsedTime are not used.
        tvCountdown.setText(showTime);
    }

    @Override
    public void onEnd() {
        // 倒计时结束，获取试卷并开始竞赛
        getPresenter().mockTest(item.id);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the views are released.
        countdownHandler.stop();
        if (webView != null) {
            // The WebView is detached from its parent before destroy() is called, so it is no
            // longer in the view tree when its resources are freed.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMockTest(ExamPaperBean paper) {
        // Calling finish before starting the match removes this waiting screen from the back
        // stack, so going back from the match does not return here.
        finish();
        MatchActivity.start(this, item, paper);
    }
}
