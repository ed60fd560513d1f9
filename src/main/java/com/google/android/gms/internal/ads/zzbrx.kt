package com.google.android.gms.internal.ads

/**
 * The ticket filters feature module; zza tells which of its variants was asked for.
 */
class zzbrx(@JvmField val zza: Int)
