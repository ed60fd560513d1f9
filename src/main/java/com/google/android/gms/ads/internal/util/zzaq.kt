package com.google.android.gms.ads.internal.util

/**
 * An error handed back to an ads service client: its message (zza) and code (zzb).
 */
class zzaq(@JvmField val zza: String?, @JvmField val zzb: Int)
