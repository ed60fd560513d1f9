package com.google.android.gms.internal.ads

/**
 * The search history screen's statistics; zza holds the app statistics.
 */
class HistoryStatistics(@JvmField val zza: Any)
