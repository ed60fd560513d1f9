/*
 * Exposes app and device facts that are computed lazily, once, on first access, so
 * ContextExtractor's context must be ready by then.
 */
package app.session2

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

object SystemInfo {
    val packageInfo: PackageInfo? by lazy {
        try {
            val packageManager = ContextExtractor.appContext().packageManager
            packageManager.getPackageInfo(ContextExtractor.appContext().packageName, PackageManager.GET_META_DATA)
        } catch (ignored: PackageManager.NameNotFoundException) {
            null
        }
    }

    val locale: Locale by lazy {
        // From API 24 the first entry of the locale list is used; older versions read the single
        // deprecated locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextExtractor.appContext().resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            ContextExtractor.appContext().resources.configuration.locale
        }
    }

    @JvmStatic
    fun getUserAgent(): String {
        return System.getProperty("http.agent") ?: ""
    }
}
