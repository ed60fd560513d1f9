@file:JvmName("AppUtilKt")

package com.ixdelia.utils.kotlin

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * True only when the installed Play services meet the version this client library was built
 * against.
 */
public fun isGoogleServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        context,
        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
    ) == ConnectionResult.SUCCESS

/**
 * Starts the app anew in a fresh process, on the main thread, through [RestartAppRunnable].
 */
public fun Activity.restartApp() {
    runOnUiThread(RestartAppRunnable(this))
}
