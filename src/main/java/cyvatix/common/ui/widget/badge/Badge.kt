/*
 * Count badge text view: setting counter shows the view only for positive values and caps the
 * displayed text at maxCount. The constructor applies a fixed background, centering and horizontal
 * padding. It then reads size, tint, text appearance, colour and maxCount from styled attributes,
 * falling back to the badge theme attribute and default style.
 */
package cyvatix.common.ui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.bruimafia.officialtickets.R

class Badge(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, R.attr.badge) {

    var counter: Int = 0
        set(value) {
            field = value
            visibility = if (value > 0) VISIBLE else GONE
            // counter here reads the field just assigned, so this matches value > 0; with maxCount
            // 9, 5 shows "5" and 12 shows the indicator_more_then string formatted with 9, while
            // zero or less hides the badge and keeps its old text.
            if (counter > 0) {
                text = when {
                    value <= maxCount -> value.toString()
                    else -> resources.getString(R.string.indicator_more_then, maxCount)
                }
            }
        }

    /**
     * Only affects later counter assignments; changing it does not update text already shown.
     */
    var maxCount: Int = 9

    init {
        val minSidePadding = resources.getDimensionPixelSize(R.dimen.badge_horizontal_padding)

        visibility = View.GONE

        gravity = Gravity.CENTER
        includeFontPadding = false
        background = AppCompatResources.getDrawable(context, R.drawable.indicator_background)
        setPaddingRelative(minSidePadding, paddingTop, minSidePadding, paddingBottom)

        context.obtainStyledAttributes(attrs, R.styleable.Badge, R.attr.badge, R.style.Widget_Badge).apply {
            minWidth = getDimensionPixelSize(
                R.styleable.Badge_minWidth,
                resources.getDimensionPixelSize(R.dimen.badge_min_width),
            )

            minHeight = getDimensionPixelSize(
                R.styleable.Badge_minHeight,
                resources.getDimensionPixelSize(R.dimen.badge_min_height),
            )

            if (hasValue(R.styleable.Badge_backgroundTint)) {
                backgroundTintList = getColorStateList(R.styleable.Badge_backgroundTint)
            }

            // Applied before the textColor check so an explicit android:textColor overrides the
            // appearance's colour.
            TextViewCompat.setTextAppearance(
                this@Badge,
                getResourceId(R.styleable.Badge_android_textAppearance, R.style.TextAppearance_Badge)
            )

            if (hasValue(R.styleable.Badge_android_textColor)) {
                setTextColor(getColor(R.styleable.Badge_android_textColor, 0))
            }

            maxCount = getInt(R.styleable.Badge_maxCount, maxCount)

        }.recycle()
    }
}
