// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics of this app; events and the user id stay on the device.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;

    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null value removes the property, as the service does.
     */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /**
     * There is no analytics service to send the event to, so it is dropped.
     */
    public void logEvent(String name, Bundle params) {
    }

    /**
     * There is no app instance id without the analytics service, so the task succeeds with null.
     */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(null);
    }
}
