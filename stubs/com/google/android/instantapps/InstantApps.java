// Stand-in for the Instant Apps library (not served here).
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    /**
     * True when the app runs as an instant app, as the package manager reports it.
     */
    public static boolean isInstantApp(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
