package com.ixdelia.utils

import android.content.Context
import android.content.pm.PackageManager

object AppsOnDevice {

    /**
     * True when an app with this package name is installed.
     */
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
