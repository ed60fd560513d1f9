/*
 * View-scoped shortcuts for finding an ancestor by id and reading colours, drawables, plurals,
 * dimensions, strings and theme attributes.
 */
package cyvatix.common.ui.util

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Starts at the direct parent, not the view itself, and returns the nearest matching ancestor or
 * null. A non-ViewGroup parent counts as NO_ID, so asking for NO_ID can match it.
 */
fun View.findParentById(@IdRes id: Int): ViewParent? {
    var parent: ViewParent? = parent
    while (parent != null) {
        val currentId = (parent as? ViewGroup)?.id ?: View.NO_ID
        if (currentId == id) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

fun View.getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

/**
 * Throws IllegalStateException when the drawable resolves to null.
 */
fun View.getDrawable(@DrawableRes drawable: Int): Drawable = checkNotNull(ContextCompat.getDrawable(context, drawable))

fun View.getQuantityString(@PluralsRes pluralResId: Int, quantity: Int, vararg formatArgs: Any): String =
    resources.getQuantityString(pluralResId, quantity, *formatArgs)

/**
 * getDimensionPixelSize rounds to whole pixels, and a non-zero size never becomes 0.
 */
fun View.getSize(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)

fun View.getString(@StringRes string: Int, vararg formatArgs: Any?): String = resources.getString(string, *formatArgs)

/**
 * Resolves through the view context's theme, follows references, and returns the raw data field.
 */
fun View.getThemeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
