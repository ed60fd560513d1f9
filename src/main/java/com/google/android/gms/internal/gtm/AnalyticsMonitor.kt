package com.google.android.gms.internal.gtm

/**
 * The analytics monitor: once initialized it keeps warnings and errors in zzaby.
 */
class AnalyticsMonitor {

    @JvmField
    val zzaby = zzae(100)

    @Volatile
    private var initialized = false

    fun initialize() {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized
}
