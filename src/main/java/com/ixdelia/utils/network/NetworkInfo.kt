/*
 * Holds the application context and the connectivity and telephony system services that
 * ClientDeviceInfoParams reads. Either service can be null when the device does not provide it.
 */
package com.ixdelia.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

internal class NetworkInfo(context: Context) {

    val applicationContext: Context = context.applicationContext
    val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    val telephonyManager: TelephonyManager? =
        ContextCompat.getSystemService(context, TelephonyManager::class.java)
}
