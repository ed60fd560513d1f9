package com.google.android.gms.ads

/**
 * UnifiedPriceModels, under the name some of its callers use.
 */
typealias zzc = UnifiedPriceModels
