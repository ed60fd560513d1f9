package com.google.android.gms.internal.ads

/**
 * A callback for the outcome of a service call: zzb receives the result, zza(Throwable) the
 * failure.
 */
interface zzeer {

    fun zzb(obj: Any?)

    fun zza(throwable: Throwable)
}
