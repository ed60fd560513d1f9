package com.google.android.gms.internal.firebase_messaging

/**
 * The banner configuration mapper; zza tells which of its variants was asked for.
 */
class zzc(@JvmField val zza: Int)
