/*
 * Runs a resend countdown on a TextView: each tick blocks clicks and shows the whole seconds left,
 * and the finish shows the retry text and allows clicks again; start(), inherited from
 * CountDownTimer, begins it.
 */
package com.lorverex.util;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          显示时间倒计时的文本框
     * @param millisInFuture    倒计时时长
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59,800 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "S后可重新发送");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
