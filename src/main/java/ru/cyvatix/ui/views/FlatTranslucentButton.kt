/*
 * A text button with a translucent rounded background and a ripple, styled from the
 * FlatTranslucentButton attributes. The init block reads the text color, the normal and pressed
 * colors, and their alphas once. It merges each color with its alpha and builds a RippleDrawable
 * whose content and mask are round rectangles with the same corner radius.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ru.cyvatix.core.R

/**
 * The context is wrapped in the Widget_Button style, so that style supplies defaults for this
 * TextView.
 */
class FlatTranslucentButton(
    context: Context,
    attrs: AttributeSet,
) : TextView(ContextThemeWrapper(context, R.style.Widget_Button), attrs) {

    private var backgroundNormalColor: Int = 0
    private var backgroundPressedColor: Int = 0

    /**
     * Both alphas are stored in the range 0..255, scaled from attribute floats in 0..1 and
     * truncated. The default 0.16 gives 40 (from 40.8), and the pressed default 0.5 gives 127.
     */
    private var backgroundAlpha: Int = 0
    private var backgroundPressedAlpha: Int = 0

    /**
     * Falls back to the primary button text selector when the textColor attribute is absent.
     */
    private var colorRes: ColorStateList? = null

    init {
        this.context.obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.FlatTranslucentButton, 0, 0).run {
            colorRes = getColorStateList(ru.cyvatix.base.R.styleable.FlatTranslucentButton_textColor)
                ?: ContextCompat.getColorStateList(
                    this@FlatTranslucentButton.context,
                    R.color.button_primary_text_color_selector
                )

            backgroundNormalColor =
                getColor(ru.cyvatix.base.R.styleable.FlatTranslucentButton_backgroundColor, ContextCompat.getColor(this@FlatTranslucentButton.context, R.color.brand_primary_500))
            backgroundAlpha = (getFloat(ru.cyvatix.base.R.styleable.FlatTranslucentButton_backgroundAlpha, 0.16f) * 255).toInt()

            backgroundPressedColor = getColor(ru.cyvatix.base.R.styleable.FlatTranslucentButton_backgroundPressedColor, ContextCompat.getColor(this@FlatTranslucentButton.context, R.color.brand_primary_500))
            backgroundPressedAlpha =
                (getFloat(ru.cyvatix.base.R.styleable.FlatTranslucentButton_backgroundPressedAlpha, 0.5f) * 255).toInt()

            // The TypedArray is released here, so every attribute must be read before this call.
            recycle()
        }

        setTextColor(colorRes)

        // setAlphaComponent replaces the color's own alpha with the scaled attribute alpha.
        val backgroundColor = ColorUtils.setAlphaComponent(backgroundNormalColor, backgroundAlpha)
        val backgroundColorPressed =
            ColorUtils.setAlphaComponent(backgroundPressedColor, backgroundPressedAlpha)
        // FloatArray(8) holds an x and a y radius for each of the four corners, and all of them
        // are filled with this same radius.
        val backgroundRadius = resources.getDimensionPixelSize(R.dimen.flat_translucent_primary_button_corners_radius).toFloat()
        // The ripple uses the pressed color. The first shape is the resting background in the
        // normal color, and the second is the mask that keeps the ripple inside the rounded
        // outline.
        val rippleDrawable = RippleDrawable(
            ColorStateList.valueOf(backgroundColorPressed),
            ShapeDrawable(RoundRectShape(FloatArray(8).apply { this.fill(backgroundRadius) }, null, null))
                .apply {
                    with(paint) {
                        this.color = backgroundColor
                    }
                },
            ShapeDrawable(RoundRectShape(FloatArray(8).apply { this.fill(backgroundRadius) }, null, null))
                .apply {
                    with(paint) {
                        this.color = backgroundColorPressed
                    }
                }
        )

        background = rippleDrawable
    }
}
