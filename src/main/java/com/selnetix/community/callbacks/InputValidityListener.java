package com.selnetix.community.callbacks;

public class InputValidityListener {

    // told whether the input length is within bounds
    public interface ValidityListener {
        void onValidityChanged(boolean valid);
    }
}
