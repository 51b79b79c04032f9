/*
 * Keeps one class-wide list of weak references to registered objects, guarded by the class lock.
 */
package com.selnetix.community.RxUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 事件总线：登记订阅者（弱引用）
 */
public class RxBus {

    private static final List<WeakReference<Object>> subscribers = new ArrayList<>();

    public static synchronized void register(Object subscriber) {
        // Registering the same object twice adds two entries.
        subscribers.add(new WeakReference<>(subscriber));
    }
}
