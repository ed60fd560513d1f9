package com.google.android.gms.internal.ads

/**
 * An ad error: its code (zza) and message (zzb).
 */
class zzym(@JvmField val zza: Int, @JvmField val zzb: String)
