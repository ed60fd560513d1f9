package com.google.android.gms.internal.ads

/**
 * A receiver of an int setting, which it keeps in [value].
 */
open class zzaxn {

    var value: Int = 0
        private set

    fun zzf(value: Int) {
        this.value = value
    }
}
