/*
 * Application object that keeps every Activity passed to addActivity, in order, so exitApp can
 * finish them all and then end the process.
 */
package com.Jalrofen.DMM.manager;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IDMMApplication extends Application {

    private List activities;

    public IDMMApplication() {
        activities = new LinkedList();
    }

    public final void exitApp() {
        Iterator iterator = activities.iterator();
        do {
            if (!iterator.hasNext())
                break;
            Activity activity = (Activity) iterator.next();
            activity.finish();
        } while (true);
        // Ends the process after each stored activity has been asked to finish.
        System.exit(0);
    }

    public final void addActivity(Activity activity) {
        activities.add(activity);
    }
}
