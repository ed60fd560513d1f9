package com.google.android.gms.internal.ads

/**
 * The filters serialization strategy, held in zza.
 */
class zzej(@JvmField val zza: Any)
