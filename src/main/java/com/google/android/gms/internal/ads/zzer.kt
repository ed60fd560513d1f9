package com.google.android.gms.internal.ads

/**
 * The filters screen's app router, held in zza.
 */
class zzer(@JvmField val zza: Any)
