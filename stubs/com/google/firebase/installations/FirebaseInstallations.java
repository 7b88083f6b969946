// Stand-in for Firebase Installations: makes the install's id and auth token once and keeps them with the app's data.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private final SharedPreferences store;

    private FirebaseInstallations(Context context) {
        store = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
    }

    public static FirebaseInstallations getInstance(Context context) {
        return new FirebaseInstallations(context);
    }

    public Task<String> getId() {
        return Tasks.forResult(once("id"));
    }

    /**
     * Gives the stored string, which is never refreshed. Firebase's getToken(boolean) gives an
     * InstallationTokenResult that expires and can be refreshed.
     */
    public Task<String> getToken() {
        return Tasks.forResult(once("token"));
    }

    private String once(String key) {
        synchronized (FirebaseInstallations.class) {
            String value = store.getString(key, null);
            if (value == null) {
                value = UUID.randomUUID().toString();
                store.edit().putString(key, value).commit();
            }
            return value;
        }
    }
}
