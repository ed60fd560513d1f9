package com.google.android.gms.internal.ads

/**
 * Something that mixes two byte blocks into its state.
 */
interface zzec {

    fun zza(obj: ByteArray, z: ByteArray)
}
