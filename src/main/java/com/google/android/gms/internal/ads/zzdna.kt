package com.google.android.gms.internal.ads

/**
 * An ad loader made of a request component loader (zza), a network adapter (zzb), the adapter's
 * listener (zzc) and the executor it runs on (zzd).
 */
class zzdna<R, A>(
    @JvmField val zza: zzdnk<R, A>,
    @JvmField val zzb: zzdng,
    @JvmField val zzc: Any?,
    @JvmField val zzd: zzefe
) : zzdnt<R, A>
