/*
 * Caches phone, tablet, right-to-left and dark-mode flags read from a context's resources and
 * configuration. The constructor fills them once; onConfigurationChanged repeats the same reads,
 * so it must be called after each configuration change or the flags go stale.
 */
package com.ixdelia.utils

import android.content.Context
import android.content.res.Configuration
import ru.cyvatix.core.R

class DeviceInfo(context: Context) {

    var isPhone = false
    var isTablet = false
    var isRtl = false
    var isDarkMode = false

    fun onConfigurationChanged(context: Context) {
        isPhone = context.resources.getBoolean(
            R.bool.is_phone
        )
        // Always the inverse of isPhone, so exactly one of the two is true.
        isTablet = !context.resources.getBoolean(
            R.bool.is_phone
        )
        isRtl = context.resources.getBoolean(
            R.bool.is_rtl
        )
        isDarkMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    init {
        isPhone = context.resources.getBoolean(
            R.bool.is_phone
        )
        isTablet = !context.resources.getBoolean(
            R.bool.is_phone
        )
        isRtl = context.resources.getBoolean(
            R.bool.is_rtl
        )
        isDarkMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
