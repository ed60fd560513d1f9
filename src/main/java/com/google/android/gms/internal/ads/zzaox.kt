package com.google.android.gms.internal.ads

/**
 * The location module; zza tells which of the module's variants was asked for.
 */
class zzaox(@JvmField val zza: Int)
