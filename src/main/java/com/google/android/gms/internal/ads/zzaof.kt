package com.google.android.gms.internal.ads

/**
 * Holds the reference count (zzb) of a shared rendering engine.
 */
class zzaof(@JvmField val zzb: References) {

    /**
     * How many users hold the engine; zzb() lets one go.
     */
    class References(count: Int) {

        var count: Int = count
            private set

        @Synchronized
        fun zzb() {
            if (count > 0) count--
        }
    }
}
