/*
 * Tracks which activity is in front by recording each resumed activity in a static field, and
 * clears that field when the same activity is destroyed; every other lifecycle callback does
 * nothing.
 */
package com.lorverex.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity last resumed, registered by BaseApplication.
 */
public class ActivityCountManager implements Application.ActivityLifecycleCallbacks {

    private static Activity currentActivity;

    /**
     * The activity in front, or null when none is left.
     */
    public static Activity currentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field, so destroying an activity in the background
        // leaves the front one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
