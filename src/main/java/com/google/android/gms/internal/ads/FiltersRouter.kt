package com.google.android.gms.internal.ads

/**
 * The filters screen's app router, held in zza.
 */
class FiltersRouter(@JvmField val zza: Any)
