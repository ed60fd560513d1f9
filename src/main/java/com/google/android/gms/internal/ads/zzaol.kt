package com.google.android.gms.internal.ads

/**
 * Keeps whether an ad request has seen a loaded ad: zzh turns 1 then.
 */
open class zzaol {

    @JvmField
    var zzh: Int = 0
}
