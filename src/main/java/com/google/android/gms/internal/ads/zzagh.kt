package com.google.android.gms.internal.ads

/**
 * Logging settings: zzb tells whether debug messages are written.
 */
object zzagh {

    @JvmField
    val zzb: zzaeh<Boolean> = zzaeh("gads:debug_logging:enabled", false)
}
