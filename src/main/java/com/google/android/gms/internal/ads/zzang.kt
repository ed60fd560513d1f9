package com.google.android.gms.internal.ads

/**
 * An ad event; zzj() tells whether it reports a loaded ad.
 */
class zzang(private val loaded: Boolean) {

    fun zzj(): Boolean = loaded
}
