package com.selnetix.community.ui.widget;

/**
 * The states an XHLoadingView can show.
 */
public enum LoadingState {
    STATE_LOADING, STATE_EMPTY, STATE_NO_NET, STATE_ERROR
}
