/*
 * Shows a match's rules as HTML in a WebView and runs a caller-supplied callback only when the
 * user confirms. start passes the content and callback through static fields before launching,
 * initView renders the content, confirm runs the callback and finishes, and cancel just finishes.
 * onPause drops the callback once the screen is finishing, and both opening and closing use fade
 * transitions.
 */
package com.galririo.app.work.ui.home.match;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseActivity;

public class MatchNeedToKnowActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Static hand-off from start: only one pending callback exists, and each start replaces it.
     */
    private static MatchNeedToKnowActivity.Callback callback;
    private static String content;

    public interface Callback {
        void callback();
    }


    public static void start(Activity activity, String needToKnowContent, Callback callback) {
        MatchNeedToKnowActivity.callback = null;
        MatchNeedToKnowActivity.callback = callback;
        MatchNeedToKnowActivity.content = needToKnowContent;
        activity.startActivity(new Intent(activity, MatchNeedToKnowActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void initView() {
        // Wraps the content in a minimal HTML body; a null base URL means relative links have no
        // base.
        String html = "<html><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null);
    }

    @OnClick(R.id.tvConfirm)
    void tvConfirm() {
        if (null != callback) callback.callback();
        finish();
    }

    @OnClick(R.id.tvCancel)
    void tvCancel() {
        finish();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_match_need_to_know;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing only when finishing keeps the callback through a pause that is not the end of
        // the screen.
        if (isFinishing()) {
            callback = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            // The WebView is detached from its parent before it is destroyed.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView); //从父view中移除
            }
            webView.destroy();
        }
    }
}
