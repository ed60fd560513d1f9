package com.google.android.gms.ads.internal.util

import android.util.Log

/**
 * The ads log.
 */
object AdsLog {

    private const val TAG = "Ads"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun w(message: String, throwable: Throwable) {
        Log.w(TAG, message, throwable)
    }
}
