// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content child. Pulling down while
// the content is at its top refreshes (a header line shows until finishRefresh); pulling up while
// it is at its end loads more (the footer shows until finishLoadMore). autoRefresh starts a refresh
// from code. A ClassicsFooter child from the layout XML is used as the footer, else one is made.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private TextView header;
    private ClassicsFooter footer;
    private float downY;
    private boolean downAtTop;
    private boolean downAtEnd;
    private final Runnable hideFooter = () -> footer.setVisibility(GONE);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (header != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsFooter) footer = (ClassicsFooter) getChildAt(i);
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        footer.setLayoutParams(footerParams);
        footer.setVisibility(GONE);
        footer.bringToFront();
        header = new TextView(getContext());
        header.setText("正在刷新...");
        header.setGravity(Gravity.CENTER);
        header.setTextSize(14);
        header.setTextColor(Color.GRAY);
        header.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(0, pad, 0, pad);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The wrapped content: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                View content = content();
                downAtTop = content == null || !content.canScrollVertically(-1);
                downAtEnd = content == null || !content.canScrollVertically(1);
                // Keeps receiving this gesture even if no child takes it.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                float threshold = 60 * getResources().getDisplayMetrics().density;
                // Only the start and end points of the gesture count here: the content never moves
                // with the finger and no header is pulled into view, while the library drags its
                // header and content along with the pull.
                if (dy > threshold && downAtTop) {
                    autoRefresh();
                } else if (-dy > threshold && downAtEnd) {
                    loadMore();
                }
                break;
        }
        return handled;
    }

    /** Shows the header and tells the refresh listener, as a pull-down does. */
    public void autoRefresh() {
        // Returns nothing and starts nothing without a refresh listener, where the library's
        // autoRefresh returns a boolean telling whether a refresh started.
        ensureHeaderAndFooter();
        if (refreshing || loading || refreshListener == null) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        ensureHeaderAndFooter();
        if (refreshing || loading || !enableLoadMore || loadMoreListener == null) return;
        footer.removeCallbacks(hideFooter);
        footer.setNoMoreData(noMoreData);
        footer.setVisibility(VISIBLE);
        if (noMoreData) {
            // Nothing to load: the footer only says so for a moment.
            footer.postDelayed(hideFooter, 1000);
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        ensureHeaderAndFooter();
        // The header goes at once, without the short finish animation the library plays before it
        // closes.
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        ensureHeaderAndFooter();
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        return finishRefresh().finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        ensureHeaderAndFooter();
        this.noMoreData = noMoreData;
        footer.setNoMoreData(noMoreData);
        return this;
    }
}
