package com.google.android.gms.internal.ads

/**
 * Saves the unfiltered results when filters are cleared: zza holds the search data repository,
 * zzb the save filter results use case, zzc the search result use case and zzd the last started
 * search sign repository.
 */
class zzdai(@JvmField val zza: Any, @JvmField val zzb: Any, @JvmField val zzc: Any, @JvmField val zzd: Any)
