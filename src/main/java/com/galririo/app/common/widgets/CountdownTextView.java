/*
 * A text view that counts down one second at a time after being started. It shows the remaining
 * seconds with an s suffix and a fixed prompt at zero. A handler posts a message every second and
 * decrements the view's seconds field until it reaches zero. Stopping or detaching clears pending
 * messages and restores the prompt.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

public class CountdownTextView extends AppCompatTextView {

    private int seconds;
    private CountdownHandler handler = new CountdownHandler(this);

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateDisplay() {
        setText(seconds == 0 ? "获取验证码" : seconds + "s");
    }

    /**
     * Ignored while a tick is pending. The text does not change until the first tick:
     * startCountdown(3) shows 2s after one second, 1s after two, and the prompt after three.
     */
    public void startCountdown(int seconds) {
        if (handler.hasMessages(0)) {
            return;
        }
        this.seconds = seconds;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void stopCountdown() {
        handler.removeCallbacksAndMessages(null);
        seconds = 0;
        updateDisplay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks so that no message fires for a view that is no longer on screen.
        stopCountdown();
    }

    private final static class CountdownHandler extends Handler {

        /**
         * Weak, so pending messages do not keep a detached view alive; if the view has been
         * collected, the ticks simply end.
         */
        private WeakReference<CountdownTextView> weakReference;

        CountdownHandler(CountdownTextView textView) {
            weakReference = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            CountdownTextView textView = weakReference.get();
            if (textView == null) {
                return;
            }
            textView.seconds--;
            // The clamp covers starting from zero or a negative value, and either one shows the
            // prompt on the first tick.
            if (textView.seconds < 0) {
                textView.seconds = 0;
            }
            textView.updateDisplay();
            // keep ticking only while there is time left, so the countdown can be started again
            if (textView.seconds > 0) {
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
