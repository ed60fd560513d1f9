package com.google.android.gms.internal.ads

/**
 * A network adapter (zza) run on an executor (zzb).
 */
class zzdng(@JvmField val zza: Any?, @JvmField val zzb: zzefe)
