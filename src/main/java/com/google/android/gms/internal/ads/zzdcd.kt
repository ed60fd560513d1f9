package com.google.android.gms.internal.ads

/**
 * The banner configuration repository, held in zza.
 */
class zzdcd(@JvmField val zza: Any)
