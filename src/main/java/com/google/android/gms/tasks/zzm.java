package com.google.android.gms.tasks;

import com.google.android.gms.internal.ads.zzbbs;
import com.google.android.gms.internal.ads.zzefd;

import java.util.concurrent.ExecutionException;

/**
 * Hands the outcome of a finished future to its callback: the value, or the cause of the failure.
 */
public final class zzm implements Runnable {

    private final zzefd<?> future;
    private final zzbbs callback;

    public zzm(zzefd<?> future, zzbbs callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.zza(future.get());
        } catch (ExecutionException e) {
            callback.zzb(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.zzb(e);
        } catch (RuntimeException e) {
            callback.zzb(e);
        }
    }
}
