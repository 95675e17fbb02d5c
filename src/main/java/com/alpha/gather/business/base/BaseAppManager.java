package com.alpha.gather.business.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created, so all of them can be finished at
 * once (e.g. on logout).
 */
public class BaseAppManager {

    private static final BaseAppManager INSTANCE = new BaseAppManager();

    private final List<Activity> activities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not already finishing and empties the list.
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
