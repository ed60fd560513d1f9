package com.google.android.gms.internal.ads

/**
 * Something that takes one value handed to it.
 */
interface zzbca {

    fun zza(obj: Any?)
}
