package com.google.android.gms.internal.gtm;

/**
 * The providers the check-suggested-email view model is built from: router (zzatu), logging event
 * use case (zzatv), log removal use case (zzatw) and statistics tracker (zzatx).
 */
public class zznt {

    public final Object zzatu;
    public final Object zzatv;
    public final Object zzatw;
    public final Object zzatx;

    public zznt(Object zzatu, Object zzatv, Object zzatw, Object zzatx) {
        this.zzatu = zzatu;
        this.zzatv = zzatv;
        this.zzatw = zzatw;
        this.zzatx = zzatx;
    }
}
