/*
 * Drives a resend-code countdown on a TextView. Each tick makes it unclickable and shows the
 * remaining seconds in white with the first two characters red; on finish it becomes clickable
 * again with red retry text.
 */
package com.galririo.app.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000+"秒后可重新发送");
//获取验证码，颜色变成白色，按钮不可点击
        mTextView.setTextColor(Color.parseColor("#FFFFFF"));
        SpannableString spannableString =new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span =new ForegroundColorSpan(0xFFFF0000);
        // Characters 0 and 1 are both digits only from 10 seconds up; at 9 seconds the span also
        // covers the character after the digit.
        spannableString.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    public void setTextViewColor(String colorStr){
        mTextView.setTextColor(Color.parseColor(colorStr));
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
//获取完验证码，颜色变成红色，按钮可以点击
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#ff0000"));
    }
}
