package com.google.android.gms.internal.gtm

/**
 * A named analytics setting with its value (zzel); zzzb is the log tag.
 */
class zzby(@JvmField val zzel: Any) {

    companion object {

        @JvmField
        val zzzb = zzby("GAv4")
    }
}
