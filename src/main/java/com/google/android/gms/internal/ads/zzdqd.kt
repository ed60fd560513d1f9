package com.google.android.gms.internal.ads

/**
 * An ad size: width (zza) and height (zzb) in dp, or fluid (zzc) when it follows its content.
 */
class zzdqd(@JvmField val zza: Int, @JvmField val zzb: Int, @JvmField val zzc: Boolean)
