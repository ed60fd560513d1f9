package ru.cyvatix.firebase;

import android.content.SharedPreferences;

/**
 * Holds the SharedPreferences handed in. The shown class does nothing else with them.
 */
public class FirebaseRepository {
    public final SharedPreferences sharedPreferences;

    public FirebaseRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
