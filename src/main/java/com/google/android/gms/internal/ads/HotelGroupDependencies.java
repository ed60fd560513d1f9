package com.google.android.gms.internal.ads;

/**
 * What the hotel group screen takes from the search screen: app analytics data (zza), build info
 * (zzb), favorites analytics (zzc), favorites repository (zzd), filters repository (zze), profile
 * preferences (zzf), search router (zzg), schedulers (zzh), search analytics interactor (zzi),
 * search params (zzj) and search repository (zzk).
 */
public class HotelGroupDependencies {

    public final Object zza;
    public final Object zzb;
    public final Object zzc;
    public final Object zzd;
    public final Object zze;
    public final Object zzf;
    public final Object zzg;
    public final Object zzh;
    public final Object zzi;
    public final Object zzj;
    public final Object zzk;

    public HotelGroupDependencies(Object zza, Object zzb, Object zzc, Object zzd, Object zze, Object zzf, Object zzg,
                Object zzh, Object zzi, Object zzj, Object zzk) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
    }
}
