package com.google.android.gms.internal.gtm

/**
 * The analytics configuration; zzem() tells whether the library runs in the app's own process
 * (the mark written as 'C' in log lines) or in a service.
 */
class AnalyticsConfiguration(private val inAppProcess: Boolean) {

    fun zzem(): Boolean = inAppProcess
}
