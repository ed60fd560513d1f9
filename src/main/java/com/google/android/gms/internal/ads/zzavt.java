package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzaq;

/**
 * The client side of a service call that answers with a file descriptor, or with an error.
 */
public interface zzavt {

    void zze(ParcelFileDescriptor result) throws RemoteException;

    void zzf(zzaq error) throws RemoteException;
}
