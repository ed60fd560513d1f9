package com.google.android.gms.internal.ads

/**
 * The ad SDK's shared state; zzg reads its settings.
 */
class zzzy {

    @JvmField
    val zzg = zzaep()

    companion object {

        @JvmField
        val zza = zzzy()
    }
}
