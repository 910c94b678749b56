// Stand-in for the jzvd player's JzvdStd view as this app customised it: the Jzvd video area with
// a title and the audio/video switch (tvSwitchMode) along the top, a start/pause button in the
// middle, and a listener told when the media plays to its end.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JzvdStd extends Jzvd {

    public interface OnVideoPlayCompletedListener {
        void onVideoCompleted();
    }

    /** Its click is set by the screen; it reads "切换音频" while the video plays. */
    public TextView tvSwitchMode;
    private final TextView titleView;
    private final TextView startButton;
    private OnVideoPlayCompletedListener completedListener;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setPadding(pad, pad, pad, pad);
        titleView = text(context);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvSwitchMode = text(context);
        tvSwitchMode.setText("切换音频");
        topBar.addView(tvSwitchMode);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = text(context);
        startButton.setPadding(pad * 2, pad, pad * 2, pad);
        startButton.setBackgroundColor(0x80000000);
        startButton.setText("播放");
        startButton.setOnClickListener(v -> onClickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        return view;
    }

    @Override
    public void setUp(String url, String title, int screen, Class<? extends JZMediaInterface> mediaClass) {
        super.setUp(url, title, screen, mediaClass);
        titleView.setText(title);
    }

    public void setOnVideoPlayCompletedListener(OnVideoPlayCompletedListener listener) {
        completedListener = listener;
    }

    @Override
    void onCompletion() {
        super.onCompletion();
        if (completedListener != null) completedListener.onVideoCompleted();
    }

    @Override
    void onStateChanged() {
        startButton.setText(state == STATE_PLAYING ? "暂停" : state == STATE_PREPARING ? "加载中..."
                : state == STATE_ERROR ? "播放失败，点击重试" : "播放");
    }
}
