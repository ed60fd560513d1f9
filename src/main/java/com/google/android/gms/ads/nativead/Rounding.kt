package com.google.android.gms.ads.nativead

import java.math.BigDecimal
import java.math.RoundingMode

// A number helper of the app; the ads library has none of it.

/**
 * The value rounded to the given number of decimals, e.g. 0.12345.round(2) == 0.12. NaN and the
 * infinities stay as they are.
 */
fun Double.round(decimals: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double =
    if (isNaN() || isInfinite()) this else BigDecimal(toString()).setScale(decimals, roundingMode).toDouble()
