/*
 * Calls zze on the given zzefd with a zzm built from that same zzefd and a zzbbs made from the tag
 * and 0, passing zzbbr.zzf as the second argument.
 */
package com.calbelor.ui.fragment;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbbs;
import com.google.android.gms.internal.ads.zzefd;
import com.google.android.gms.internal.ads.zzefe;
import com.google.android.gms.tasks.zzm;

public final class TaskUtils {
    public static final void enqueue(final zzefd<?> it, String tag) {
        zzbbs callback = new zzbbs(tag, 0);
        zzefe executor = zzbbr.zzf;
        it.zze(new zzm(it, callback), executor);
    }
}
