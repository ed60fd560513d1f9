package com.google.android.gms.internal.ads

/**
 * Wraps the loader that builds the request components.
 */
class zzdnk<R, A>(@JvmField val zza: zzdnt<R, A>)
