package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The client side of a service call that answers with a list, or with an error message.
 */
public interface zzaut {

    void zze(ArrayList<?> result) throws RemoteException;

    void zzf(String errorMessage) throws RemoteException;
}
