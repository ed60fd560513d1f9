package com.google.android.gms.ads.internal

/**
 * A passenger change for the statistics: the action (zzb: "add", "edit" or "remove"), whether the
 * document was recognized from a photo (zza), the document type (zze), the sex (zzc) and the birth
 * date as dd.MM.yyyy (zzd).
 */
class zzq(
    @JvmField val zzb: String,
    @JvmField val zza: Boolean?,
    @JvmField val zze: Any?,
    @JvmField val zzc: Any?,
    @JvmField val zzd: String?
)
