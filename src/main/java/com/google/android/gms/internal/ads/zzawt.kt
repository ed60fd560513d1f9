package com.google.android.gms.internal.ads

/**
 * A receiver of an int setting, which it keeps in [value].
 */
open class zzawt {

    var value: Int = 0
        private set

    fun zzk(value: Int) {
        this.value = value
    }
}
