package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.ads.AdSize

/**
 * The size an ad view takes for the given sizes: the first size, in dp (width zze, height zzb),
 * or fluid (zzi) when that size follows its content. No size at all counts as fluid.
 */
class zzyx(context: Context, sizes: Array<AdSize>) {

    @JvmField
    val zzi: Boolean = sizes.firstOrNull()?.let { it == AdSize.FLUID } ?: true

    @JvmField
    val zze: Int = sizes.firstOrNull()?.width ?: 0

    @JvmField
    val zzb: Int = sizes.firstOrNull()?.height ?: 0
}
