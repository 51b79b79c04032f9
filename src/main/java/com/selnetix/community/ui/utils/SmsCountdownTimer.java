package com.selnetix.community.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.selnetix.community.ui.app.AppContext;

/**
 * Shows the seconds left ("8秒") in a view, then the finish text, and calls back. pause() keeps
 * the time left in the session so the screen can go on from there.
 */
public class SmsCountdownTimer extends CountDownTimer {

    private static final long DEFAULT_MILLIS = 10000;

    private final TextView textView;
    private final String finishText;
    private final OnFinishCallback callback;
    private long millisLeft;

    public interface OnFinishCallback {
        void onFinished();
    }

    public SmsCountdownTimer(TextView textView, String finishText, OnFinishCallback callback) {
        this(DEFAULT_MILLIS, 1000, textView, finishText, callback);
    }

    public SmsCountdownTimer(long millisInFuture, long interval, TextView textView, String finishText,
                             OnFinishCallback callback) {
        super(millisInFuture, interval);
        this.textView = textView;
        this.finishText = finishText;
        this.callback = callback;
        this.millisLeft = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        millisLeft = millisUntilFinished;
        textView.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        millisLeft = 0;
        textView.setText(finishText);
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Stops the countdown and stores the time left as the session's countdown.
     */
    public void pause() {
        cancel();
        AppContext.getInstance().setCountDownMillis(millisLeft);
    }
}
