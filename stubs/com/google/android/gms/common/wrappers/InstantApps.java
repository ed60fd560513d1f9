// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstantApps {

    private InstantApps() {
    }

    /**
     * True when the app runs as an instant app, as the package manager reports it.
     */
    public static boolean isInstantApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return android.os.Build.VERSION.SDK_INT >= 26 && packageManager.isInstantApp();
    }
}
