// Stand-in for the Tenjin attribution SDK: records events and answers every install as organic.
package com.tenjin.android;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TenjinSDK {
    private static TenjinSDK instance;
    public final List<String> events = new CopyOnWriteArrayList<>();
    public boolean connected;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
        connected = true;
    }

    public void eventWithName(String name) {
        events.add(name);
    }

    public void getAttributionInfo(Callback callback) {
        // Answers before returning, with no network request. The real SDK fetches attribution from
        // Tenjin first.
        callback.onSuccess(Collections.singletonMap("ad_network", "organic"));
    }

    public interface Callback {
        void onSuccess(Map<String, String> data);
    }
}
