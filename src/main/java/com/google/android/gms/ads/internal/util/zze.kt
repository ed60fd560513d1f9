package com.google.android.gms.ads.internal.util

import android.util.Log

/**
 * The ads log.
 */
object zze {

    private const val TAG = "Ads"

    @JvmStatic
    fun zza(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun zzd(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun zzb(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun zzg(message: String, throwable: Throwable) {
        Log.w(TAG, message, throwable)
    }
}
