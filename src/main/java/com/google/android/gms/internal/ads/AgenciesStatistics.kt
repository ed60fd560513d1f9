package com.google.android.gms.internal.ads

/**
 * The agencies screen's statistics: zza holds the browser statistics interactor, zzb the
 * statistics tracker.
 */
class AgenciesStatistics(@JvmField val zza: Any, @JvmField val zzb: Any)
