/*
 * Small helpers for bundles, finding an Activity, reading system-bar insets across API levels and
 * resolving theme attributes.
 */
package cyvatix.common.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import androidx.annotation.AttrRes
import androidx.core.os.bundleOf

/**
 * Each map entry becomes a key-value pair, in the map's iteration order.
 */
fun bundleOf(map: Map<String, Any?>): Bundle = bundleOf(*map.toList().toTypedArray())

fun Activity.decorView(): View = window.decorView

fun Context.extractActivity(): Activity {
    var context: Context = this
    // Unwraps ContextWrapper layers until an Activity appears. If none does, it throws with the
    // innermost non-wrapper context in the message.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalArgumentException("Can not extract activity from context $context")
}

@Suppress("DEPRECATION")
fun WindowInsets.getCompatSystemWindowInsets(): Rect {
    // On R and newer, uses the systemBars inset type. On Q, reads the systemWindowInsets object.
    // Older versions read the four separate deprecated values.
    return when {
        Build.VERSION.SDK_INT >= VERSION_CODES.R -> getInsets(WindowInsets.Type.systemBars()).let {
            Rect(it.left, it.top, it.right, it.bottom)
        }
        Build.VERSION.SDK_INT == VERSION_CODES.Q -> systemWindowInsets.let {
            Rect(it.left, it.top, it.right, it.bottom)
        }
        else -> {
            Rect(
                systemWindowInsetLeft,
                systemWindowInsetTop,
                systemWindowInsetRight,
                systemWindowInsetBottom
            )
        }
    }
}

fun Resources.Theme.getThemeAttribute(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed to their final value, and the raw data field
    // is returned.
    resolveAttribute(resId, typedValue, true)
    return typedValue.data
}
