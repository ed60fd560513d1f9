package com.google.android.gms.internal.ads

/**
 * The downgraded offer shown instead of the selected one: zza holds the cheapest downgraded offer
 * use case, zzb the use case telling whether the selected offer comes from a downgraded gate.
 */
class GetOverriddenDowngradedOfferUseCase(@JvmField val zza: Any, @JvmField val zzb: Any)
