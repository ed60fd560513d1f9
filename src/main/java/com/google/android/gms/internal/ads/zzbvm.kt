package com.google.android.gms.internal.ads

/**
 * An ad event that is delivered to a loaded ad.
 */
interface zzbvm {

    fun zza(ad: zzbqd)
}
