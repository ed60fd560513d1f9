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

    private var icon: Drawable? = null
    private var iconAtEnd = false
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

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconizedButton)
        try {
            icon = a.getDrawable(R.styleable.IconizedButton_icon)
            iconAtEnd = a.getInt(R.styleable.IconizedButton_iconGravity, GRAVITY_START) in GRAVITY_END_VALUES
            iconSize = a.getDimensionPixelSize(R.styleable.IconizedButton_iconSize, 0)
            iconTint = a.getColorStateList(R.styleable.IconizedButton_iconTint)
            compoundDrawablePadding = a.getDimensionPixelSize(
                R.styleable.IconizedButton_iconMargin,
                a.getDimensionPixelSize(R.styleable.IconizedButton_iconPadding, compoundDrawablePadding)
            )
            val startPadding = a.getDimensionPixelSize(R.styleable.IconizedButton_iconStartPadding, 0)
            val endPadding = a.getDimensionPixelSize(R.styleable.IconizedButton_iconEndPadding, 0)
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

    private fun applyIcon() {
        val drawable = icon?.let { DrawableCompat.wrap(it.mutate()) }?.apply {
            iconTint?.let { DrawableCompat.setTintList(this, it) }
            val width = if (iconSize > 0) iconSize else intrinsicWidth
            val height = if (iconSize > 0) iconSize else intrinsicHeight
            setBounds(0, 0, width, height)
        }
        if (iconAtEnd) {
            setCompoundDrawablesRelative(null, null, drawable, null)
        } else {
            setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    private companion object {
        // The values of iconGravity: start 1, textStart 2, end 3, textEnd 4.
        const val GRAVITY_START = 1
        val GRAVITY_END_VALUES = setOf(3, 4)
    }
}
