/*
 * Counts down an exam's time on the handler's thread. It ticks about once a second and passes the
 * remaining seconds, the elapsed seconds and a formatted string to a Callback until time runs out.
 */
package com.galririo.app.work.ui.user.activivy;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时计时器
 */
public class ExamCountdownHandler extends Handler {
    int total;
    int current;
    /**
     * Elapsed time is computed from the wall clock since start, not from the number of ticks, so
     * late messages do not make the countdown drift.
     */
    long startTimeMillis;
    Callback callback;

    public ExamCountdownHandler(int total) {
        this.total = total;
        current = total;
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
        sendEmptyMessageDelayed(0, 1000);
    }

    public void stop() {
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        long now = System.currentTimeMillis();
        int duration = (int) ((now - startTimeMillis) / 1000);
        current = total - duration;
        // Example: with total 90, at 90 seconds current is 0 and is still reported; at 91 it is -1
        // and onEnd fires. setCallback must run before start because callback is used without a
        // check.
        if (current < 0) {
            callback.onEnd();
            return;
        }
        callback.onUpdate(current, duration, getTimeString(current));
        sendEmptyMessageDelayed(0, 1000);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Example: 3725 gives s 5 and m 62, then h 1 and m 2, so 01时02分05秒; under an hour the hour
     * part is left out.
     */
    public static String getTimeString(int current) {
        int s = current % 60;
        int m = current / 60;
        int h = 0;
        if (m >= 60) {
            h = m / 60;
            m = m % 60;
        }
        String sStr = s < 10 ? "0" + s : s + "";
        String mStr = m < 10 ? "0" + m : m + "";
        String hStr = h < 10 ? "0" + h : h + "";
        String dataStr = "";
        if (h != 0) {
            dataStr = hStr + "时" +mStr + "分" + sStr + "秒" ;
        } else {
            dataStr = mStr + "分" + sStr + "秒" ;
        }
        return dataStr;
    }

    public interface Callback {
        void onUpdate(int current, int duration, CharSequence timeString);

        void onEnd();
    }
}
