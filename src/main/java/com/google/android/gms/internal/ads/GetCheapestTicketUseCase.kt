package com.google.android.gms.internal.ads

/**
 * Finds the cheapest direct ticket: zza holds the search results repository, zzb the badges
 * interactor.
 */
class GetCheapestTicketUseCase(@JvmField val zza: Any, @JvmField val zzb: Any)
