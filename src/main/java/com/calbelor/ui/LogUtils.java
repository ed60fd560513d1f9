package com.calbelor.ui;

import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.internal.ads.zzagh;

/**
 * Writes a log message only while the guarding flag is enabled.
 */
public class LogUtils {
    public static void logDebug(String message) {
        // The flag is read on every call rather than once.
        if (((Boolean) zzagh.zzb.zze()).booleanValue()) {
            AdsLog.d(message);
        }
    }
}
