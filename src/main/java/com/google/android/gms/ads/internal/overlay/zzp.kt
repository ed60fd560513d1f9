package com.google.android.gms.ads.internal.overlay

/**
 * A receiver of an int setting, which it keeps in [value].
 */
open class zzp {

    var value: Int = 0
        private set

    fun zzbs(value: Int) {
        this.value = value
    }
}
