package com.google.android.gms.internal.gtm

/**
 * The analytics library's version, written at the head of each log line passed to the monitor.
 */
object zzao {

    const val VERSION = "4.1"
}
