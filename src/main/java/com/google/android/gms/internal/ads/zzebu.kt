package com.google.android.gms.internal.ads

/**
 * The searching screen's settings, kept in [preferences].
 */
class zzebu(@JvmField val preferences: Any)
