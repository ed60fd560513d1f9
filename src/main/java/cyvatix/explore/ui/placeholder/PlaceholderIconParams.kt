/*
 * Describes a placeholder icon by resource ids; each defaults to 0, which ExplorePlaceholderView
 * treats as not set.
 */
package cyvatix.explore.ui.placeholder

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

data class PlaceholderIconParams(
    @DrawableRes val iconResId: Int = 0,
    @DimenRes val iconSizeResId: Int = 0,
    @DimenRes val iconPaddingResId: Int = 0,
    @ColorRes val tintColorResId: Int = 0,
    @DrawableRes val backgroundResId: Int = 0,
)
