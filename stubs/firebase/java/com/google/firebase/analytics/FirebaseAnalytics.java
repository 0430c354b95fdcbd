/*
 * Stand-in for Google Analytics for Firebase (com.google.firebase.analytics.FirebaseAnalytics),
 * written for this app. Plain stand-in: nothing is sent anywhere; while collection is enabled (the
 * default) each logged event is recorded (read them with loggedEvents()).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<LoggedEvent> events = new ArrayList<>();
    private boolean enabled = true;

    /** Event names the app uses. */
    public static class Event {
        public static final String APP_OPEN = "app_open";

        protected Event() {
        }
    }

    /** One recorded event: its name and a copy of its parameters (never null). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) throw new NullPointerException("context is null");
        return INSTANCE;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (enabled) events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** For tests: the events logged so far, oldest first (a copy). */
    public synchronized List<LoggedEvent> loggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
