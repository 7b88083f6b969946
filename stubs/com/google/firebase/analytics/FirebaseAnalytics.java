// Stand-in for Firebase Analytics: keeps the last parameters of each event and each user property.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Null event parameters or property values throw here, while Firebase accepts both.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final Map<String, Bundle> events = new ConcurrentHashMap<>();
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.put(name, params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
