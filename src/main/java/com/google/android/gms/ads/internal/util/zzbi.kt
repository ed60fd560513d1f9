package com.google.android.gms.ads.internal.util

/**
 * The baggage block mapper of the flight info screen; zza tells which of the class's variants was
 * asked for.
 */
class zzbi(@JvmField val zza: Int)
