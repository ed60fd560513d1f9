package ru.cyvatix.firebase;

import android.content.SharedPreferences;

/**
 * The push registration stored in the app's preferences: the Firebase push id last sent to the
 * subscriptions service.
 */
public class FirebaseRepository {
    /** The key the subscriptions code stores the push id under. */
    public static final String PROPERTY_PUSH_ID_FIREBASE = "PROPERTY_PUSH_ID_FIREBASE";

    public final SharedPreferences sharedPreferences;

    public FirebaseRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The push id last registered with the subscriptions service; empty before the first one.
     */
    public String getSavedPushId() {
        String pushId = sharedPreferences.getString(PROPERTY_PUSH_ID_FIREBASE, "");
        return pushId == null ? "" : pushId;
    }
}
