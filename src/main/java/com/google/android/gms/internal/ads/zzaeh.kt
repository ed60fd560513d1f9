package com.google.android.gms.internal.ads

/**
 * An ad setting with its key and the value it has while no remote value was received; no remote
 * settings are fetched here, so zze() gives that value.
 */
class zzaeh<T>(@JvmField val zza: String, private val defaultValue: T) {

    fun zze(): T = defaultValue
}
