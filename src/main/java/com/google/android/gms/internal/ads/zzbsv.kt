package com.google.android.gms.internal.ads

/**
 * Holds one value in zza: the ticket screen's string provider, or the counter repository whose
 * hotels counter the main screen clears.
 */
class zzbsv(@JvmField val zza: Any)
