package com.google.android.gms.internal.ads

/**
 * Something that takes one value handed to it.
 */
interface zzbys {

    fun zza(obj: Any?)
}
