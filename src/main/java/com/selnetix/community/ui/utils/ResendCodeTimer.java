package com.selnetix.community.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s wait before an SMS code can be requested again: the view counts down and is disabled,
 * then shows its text again.
 */
public class ResendCodeTimer extends CountDownTimer {

    private final TextView textView;
    private final String text;

    public ResendCodeTimer(TextView textView, String text) {
        super(60000, 1000);
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        reset();
    }

    /**
     * Stops the countdown and shows the text again.
     */
    public void reset() {
        cancel();
        textView.setEnabled(true);
        textView.setText(text);
    }
}
