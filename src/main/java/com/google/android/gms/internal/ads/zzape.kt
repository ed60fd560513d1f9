package com.google.android.gms.internal.ads

/**
 * The developer settings screen's router; zza holds the app router.
 */
class zzape(@JvmField val zza: Any)
