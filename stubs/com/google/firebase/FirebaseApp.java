// Stand-in for Firebase (not served here), written from the app's calls. Remote analytics and
// remote services are not rebuilt: nothing leaves the device.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Firebase apps of this process; initializeApp makes the default one.
 */
public final class FirebaseApp {

    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (APPS.isEmpty()) {
            APPS.add(new FirebaseApp(context));
        }
        return APPS.get(0);
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return Collections.unmodifiableList(new ArrayList<>(APPS));
    }
}
