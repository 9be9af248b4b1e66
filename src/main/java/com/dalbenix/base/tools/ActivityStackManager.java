/*
 * Keeps every open activity in start order, fed by the Application's activity lifecycle callbacks
 * (BaseApplication registers it): an activity joins when created and leaves when destroyed. The
 * last one is the top. The finish methods close activities through this stack.
 */
package com.dalbenix.base.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isAtTop(Class<?> cls) {
        Activity top = top();
        return top != null && top.getClass() == cls;
    }

    public boolean isAtTop(Activity activity) {
        return activity != null && top() == activity;
    }

    /**
     * Whether the activity is still open (in the stack and not finishing), so a dialog can show on it.
     */
    public synchronized boolean checkActivity(Activity activity) {
        return activity != null && activities.contains(activity) && !activity.isFinishing();
    }

    /**
     * Finishes every activity of another class than cls.
     */
    public synchronized void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of class cls, and that one too unless
     * keepTarget is set.
     */
    public synchronized void finishToActivity(Class<?> cls, boolean keepTarget) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                if (!keepTarget) {
                    activity.finish();
                }
                return;
            }
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
