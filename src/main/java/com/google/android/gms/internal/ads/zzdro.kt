package com.google.android.gms.internal.ads

import java.io.IOException

/**
 * Turns failures into ad errors.
 */
object zzdro {

    private const val INTERNAL_ERROR = 0
    private const val NETWORK_ERROR = 2

    /**
     * An I/O failure counts as a network error, anything else as an internal one.
     */
    @JvmStatic
    fun zza(throwable: Throwable): zzym =
        if (throwable is IOException) {
            zzym(NETWORK_ERROR, "Network error")
        } else {
            zzym(INTERNAL_ERROR, "Internal error")
        }
}
