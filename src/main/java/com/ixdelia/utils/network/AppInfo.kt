/*
 * Reads this app's package name, label and version name from the PackageManager once, at
 * construction.
 */
package com.ixdelia.utils.network

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

internal class AppInfo(context: Context) {

    val appId: String = context.packageName

    val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    val appVersionName: String

    init {
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        // A null versionName becomes an empty string, which ClientDeviceInfoHeaderBuilder then
        // drops from the header.
        appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
