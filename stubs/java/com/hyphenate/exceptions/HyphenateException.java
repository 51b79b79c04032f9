// Stand-in for the Hyphenate chat SDK: a failed call, with an EMError code and a description.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private int errorCode;

    public HyphenateException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
