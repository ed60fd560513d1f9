package com.google.android.gms.internal.ads

import android.util.Log

/**
 * Hears the outcome of a future; a failure is logged under [tag].
 */
class zzbbs(private val tag: String, @JvmField val zza: Int) {

    fun zza(result: Any?) = Unit

    fun zzb(throwable: Throwable) {
        Log.w(tag, "Task failed", throwable)
    }
}
