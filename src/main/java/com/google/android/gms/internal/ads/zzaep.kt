package com.google.android.gms.internal.ads

/**
 * Reads ad settings; zzeF tells whether app open ads are on (positive) or off.
 */
class zzaep {

    fun <T> zzb(setting: zzaeh<T>): T = setting.zze()

    companion object {

        @JvmField
        val zzeF: zzaeh<Int> = zzaeh("gads:app_open_ad:enabled", 0)
    }
}
