package com.caltabex.android.manager;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class Global {

    /**
     * 현재 실행되어 있는 activity.
     */
    public static Activity activity;
    
    public static ArrayList<Activity> activities = new ArrayList<Activity>();
    
    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void closeActivities() {
        if (activities.size() == 0) {
            return;
        }
        
        // Walks from the last added to the first, so activities finish newest first. The list is
        // emptied afterwards, so finished activities are not kept.
        for (int i = activities.size(); i > 0; ) {
            Activity activity = activities.get(--i);
            if (activity == null) {
                continue;
            }
            
            Log.i("toz", "\t\t<Finish " + activity.getLocalClassName() + ">");
            activity.finish();
        }
        activities.clear();
    }
    
}
