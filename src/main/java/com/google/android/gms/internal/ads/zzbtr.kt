package com.google.android.gms.internal.ads

/**
 * The filters screen's view state factory module; zza tells which of its variants was asked for.
 */
class zzbtr(@JvmField val zza: Int)
