/*
 * Holds one process-wide list of activities, which callers add to and remove from as activities
 * start and end. getCurrentActivity prunes finishing entries from the end of the list as it scans.
 * Finishing by class loops over a copy because it removes entries while it loops.
 */
package com.selnetix.community.ui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the started activities in order; the last one is the current one.
 */
public class ActivityTracker {

    private static ActivityTracker instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added activity that is not finishing, or null.
     */
    public Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
            // Example: for the list [A, B, C] with C finishing, the scan returns B and leaves [A,
            // B].
            activities.remove(i);
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so activities that remove themselves later find nothing left to
        // remove.
        activities.clear();
    }
}
