package com.google.android.gms.internal.ads

/**
 * A visitor applied to a zzvd.
 */
interface zzbyq {

    fun zzc(target: zzvd)
}
