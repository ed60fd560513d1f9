/*
 * Shows one icon as a relative compound drawable of a button, next to the text. The attributes are
 * read once while the view is built, and applyIcon then tints, sizes and places the icon. When
 * iconGravity is null, the icon sits in the start or end slot as the attribute says. When
 * iconGravity is set, the icon is always put in the start slot, and onLayout moves its bounds
 * after each layout.
 */
package cyvatix.common.ui.widget.iconizedbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.bruimafia.officialtickets.R

/**
 * A button with an icon beside its text.
 *
 * Attributes: icon, iconEndPadding, iconGravity (start or end), iconMargin, iconPadding,
 * iconSize, iconStartPadding, iconTint.
 */
class IconizedButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * Changing this field alone shows nothing; applyIcon must run afterwards.
     */
    private var icon: Drawable? = null
    /**
     * This is true for the attribute values 3 and 4, and it is ignored while iconGravity is set.
     */
    private var iconAtEnd = false
    /**
     * A value of 0 or less makes applyIcon use the drawable's intrinsic size.
     */
    private var iconSize = 0
    private var iconTint: ColorStateList? = null

    /**
     * The space between the icon and the text.
     */
    var iconMargin: Int
        get() = compoundDrawablePadding
        set(value) {
            compoundDrawablePadding = value
        }

    /**
     * Where the icon stands inside the button; null keeps it at the edge the iconGravity attribute names.
     */
    var iconGravity: IconGravity? = null
        set(value) {
            field = value
            // The icon is placed again, because a non-null gravity moves it into the start slot.
            applyIcon()
        }

    /**
     * An inactive button is dimmed but still takes clicks.
     */
    var isInactive: Boolean = false
        set(value) {
            field = value
            alpha = if (value) INACTIVE_ALPHA else 1f
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconizedButton)
        try {
            icon = a.getDrawable(R.styleable.IconizedButton_icon)
            // With the attribute absent, the value defaults to 1, which is not an end value.
            iconAtEnd = a.getInt(R.styleable.IconizedButton_iconGravity, GRAVITY_START) in GRAVITY_END_VALUES
            iconSize = a.getDimensionPixelSize(R.styleable.IconizedButton_iconSize, 0)
            iconTint = a.getColorStateList(R.styleable.IconizedButton_iconTint)
            // iconMargin takes precedence, then iconPadding, then the padding the button already
            // had.
            compoundDrawablePadding = a.getDimensionPixelSize(
                R.styleable.IconizedButton_iconMargin,
                a.getDimensionPixelSize(R.styleable.IconizedButton_iconPadding, compoundDrawablePadding)
            )
            val startPadding = a.getDimensionPixelSize(R.styleable.IconizedButton_iconStartPadding, 0)
            val endPadding = a.getDimensionPixelSize(R.styleable.IconizedButton_iconEndPadding, 0)
            // The extra start and end padding is added to the padding from the style or layout,
            // not put in its place.
            setPaddingRelative(
                paddingStart + startPadding,
                paddingTop,
                paddingEnd + endPadding,
                paddingBottom
            )
        } finally {
            a.recycle()
        }
        applyIcon()
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        icon = if (iconRes == 0) null else ContextCompat.getDrawable(context, iconRes)
        applyIcon()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val gravity = iconGravity ?: return
        // applyIcon puts the icon in slot 0 whenever iconGravity is set, so this looks up that
        // icon.
        val drawable = compoundDrawablesRelative[0] ?: return
        val iconWidth = drawable.bounds.width()
        // The start drawable is drawn at the start padding; shift it to the text's start or to the middle.
        val offset = when (gravity) {
            IconGravity.ICON_GRAVITY_TEXT_START ->
                (width - compoundPaddingLeft - compoundPaddingRight - paint.measureText(text.toString()).toInt()) / 2
            // Example: width 300, paddings 20 on each side, icon 24 gives (300-40-24)/2 = 118.
            IconGravity.ICON_GRAVITY_CENTER -> (width - paddingLeft - paddingRight - iconWidth) / 2
        }.coerceAtLeast(0) * if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1
        // Bounds are reset and the view redrawn only when the shift changed, so repeated layouts
        // do not keep invalidating it.
        if (drawable.bounds.left != offset) {
            drawable.setBounds(offset, drawable.bounds.top, offset + iconWidth, drawable.bounds.bottom)
            invalidate()
        }
    }

    private fun applyIcon() {
        // mutate keeps the tint and bounds set here from spreading to other users of the same
        // drawable.
        val drawable = icon?.let { DrawableCompat.wrap(it.mutate()) }?.apply {
            iconTint?.let { DrawableCompat.setTintList(this, it) }
            val width = if (iconSize > 0) iconSize else intrinsicWidth
            val height = if (iconSize > 0) iconSize else intrinsicHeight
            // Bounds must be set here, because setCompoundDrawablesRelative draws the icon with
            // the bounds it already has.
            setBounds(0, 0, width, height)
        }
        if (iconAtEnd && iconGravity == null) {
            setCompoundDrawablesRelative(null, null, drawable, null)
        } else {
            setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    enum class IconGravity { ICON_GRAVITY_TEXT_START, ICON_GRAVITY_CENTER }

    private companion object {
        const val INACTIVE_ALPHA = 0.4f
        // The values of iconGravity: start 1, textStart 2, end 3, textEnd 4.
        const val GRAVITY_START = 1
        /**
         * Both end and textEnd put the icon in the end slot.
         */
        val GRAVITY_END_VALUES = setOf(3, 4)
    }
}
