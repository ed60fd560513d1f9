package com.google.android.gms.internal.ads

/**
 * Tells the ticket screen whether its ticket is loaded: zza holds the ticket repository, zzb the
 * current ticket use case.
 */
class IsTicketLoadedUseCase(@JvmField val zza: Any, @JvmField val zzb: zzael) {

    /**
     * True once the repository holds a current ticket.
     */
    operator fun invoke(): Boolean = zzb.invoke() != null
}
