/*
 * Detects the soft keyboard by comparing the root view's height with the window's visible frame on
 * every global layout pass, and tells listeners when it appears or goes away. The constructor
 * registers the observer on the view tree itself, so creating an instance starts it.
 * keyboardShowing holds the last known state so each change is reported once, and keyboardHeight
 * keeps the last height passed to onShown.
 */
package com.selnetix.community.ui.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘显示和隐藏
 */

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private boolean keyboardShowing;
    private int keyboardHeight;

    private final View rootView;

    public KeyboardVisibilityObserver(View rootView) {
        this(rootView, false);

    }

    public KeyboardVisibilityObserver(View rootView, boolean keyboardShowing) {
        this.rootView = rootView;
        this.keyboardShowing = keyboardShowing;

        // 注册onGlobalLayout的观察者，来监听软键盘的弹出-隐藏
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 1920 with a visible frame of 0..1100 gives 820, which is above
        // 100, so onShown(820) fires once. A difference of exactly 100 matches neither branch and
        // leaves the state unchanged.
        int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);

        if (!keyboardShowing && heightDiff > 100) {
            keyboardShowing = true;
            dispatchShown(heightDiff);
        } else if (keyboardShowing && heightDiff < 100) {
            keyboardShowing = false;
            dispatchHidden();
        }

    }

    /**
     * 手动设置键盘是否显示的标志位
     */
    public void setKeyboardShowing(boolean keyboardShowing) {
        // Only the flag changes and nothing is dispatched; the next layout pass compares against
        // it, so setting true while no keyboard is up makes that pass report onHidden.
        this.keyboardShowing = keyboardShowing;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    private final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>();

    public void addListener(final KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final KeyboardListener listener) {
        listeners.remove(listener);
    }

    private void dispatchShown(int keyboardHeight) {
        // Stored before notifying, so getKeyboardHeight already returns it inside onShown; it is
        // not reset on hide.
        this.keyboardHeight = keyboardHeight;
        for (KeyboardListener listener : listeners)
            if (listener != null) {
                listener.onShown(keyboardHeight);
            }
    }

    private void dispatchHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    public interface KeyboardListener {
        /**
         * Called if keyboard will be/did showed
         *
         * @param height of keyboard
         */
        public void onShown(int height);

        /**
         * Called if keyboard will be/did hidden
         */
        public void onHidden();
    }
}
