package com.google.android.gms.internal.ads

/**
 * The host repository, held in zza, for the predefined hosts.
 */
class zzdmw(@JvmField val zza: Any)
