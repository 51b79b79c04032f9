/*
 * Checks the trimmed text length against inclusive bounds after every edit and passes the result
 * to a listener, so a screen can enable or disable an action as the user types.
 */
package com.selnetix.community.ui.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.selnetix.community.callbacks.InputValidityListener;

/**
 * Reports after each change whether the text length lies within [min, max].
 */
public class LengthLimitWatcher implements TextWatcher {

    private final int min;
    private final int max;
    private final InputValidityListener.ValidityListener listener;

    public LengthLimitWatcher(int min, int max, InputValidityListener.ValidityListener listener) {
        this.min = min;
        this.max = max;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces don't count: with min 1, text of only spaces has length 0
        // and reports false.
        int length = s.toString().trim().length();
        listener.onValidityChanged(length >= min && length <= max);
    }
}
