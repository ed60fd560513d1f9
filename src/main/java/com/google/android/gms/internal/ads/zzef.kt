package com.google.android.gms.internal.ads

/**
 * The baggage info repository of the ticket screen, held in zza.
 */
class zzef(@JvmField val zza: Any)
