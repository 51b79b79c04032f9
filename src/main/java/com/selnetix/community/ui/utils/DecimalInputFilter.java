package com.selnetix.community.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: refuses a change that would leave more than two digits after the point.
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > DECIMALS || result.indexOf('.', dot + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
