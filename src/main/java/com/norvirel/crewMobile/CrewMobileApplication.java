/*
 * Sets up process-wide state when Android creates the application. It stores itself and the object
 * graph in static fields that component() and getContext() hand out, then plants logging, creates
 * the notification channel and starts the auto sign on/off support. Both statics are null until
 * onCreate runs, so nothing may read them before then.
 */
package com.norvirel.crewMobile;

import android.app.Application;
import android.content.Context;

import com.norvirel.crewMobile.di.CrewAppComponent;
import com.norvirel.crewMobile.di.CrewAppGraph;
import com.norvirel.crewMobile.log.CrashlyticsLogTree;
import com.norvirel.crewMobile.notification.NotificationHelper;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;

import timber.log.Timber;

/**
 * Holds the one object graph of the process and the application context for code that has none
 * of its own (services, receivers, static helpers).
 */
public class CrewMobileApplication extends Application {
    private static CrewMobileApplication instance;
    private static CrewAppGraph component;

    public static CrewAppGraph component() {
        return component;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getContext() already works for the graph initialiser and for every
        // later step.
        instance = this;
        // Built before anything below runs, since each of them may reach the graph.
        component = CrewAppComponent.Initializer.init(this);

        // From here on, Timber log calls also go through CrashlyticsLogTree.
        Timber.plant(new CrashlyticsLogTree());
        // Notifications posted by the background downloads go to this channel.
        NotificationHelper.createNotificationChannel(this);
        // Lets the auto sign on/off service schedule its alarms for the current user status.
        AutoSingOnOffActionSupport.startOnApplicationStarted();
    }
}
