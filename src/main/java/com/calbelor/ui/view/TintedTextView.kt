/*
 * Tints the text view's compound drawables with one color, taken from long_press_notifier_tint at
 * construction or passed later to setCompoundDrawablesTint. Only drawables present at the moment
 * of the call are tinted.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat

class TintedTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.TintedTextView, 0, 0).apply {
                if (hasValue(R.styleable.TintedTextView_long_press_notifier_tint)) {
                    // The tint is applied only when the attribute is present, so drawables keep
                    // their own colors otherwise.
                    setCompoundDrawablesTint(getColor(R.styleable.TintedTextView_long_press_notifier_tint, 0x00000000))
                }
                recycle()
            }
        }
    }

    /**
     * Goes over the start, top, end and bottom drawables, skips empty slots, and applies the tint
     * through DrawableCompat so it works across API levels.
     */
    fun setCompoundDrawablesTint(@ColorInt color: Int) {
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.let {
                DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)
            }
        }
    }
}
