package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

class CityNameView(
    context: Context,
    attrs: AttributeSet
) : AutoResizeTextView(context, attrs) {

    val initialTextSize: Float

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CityNameView, 0, 0)

        // Keeps the size from XML before any auto-resize shrinks it.
        initialTextSize = textSize
        // Index 0 of the styleable. The minimum is 0 when the attribute is unset.
        val minTextSizePx = a.getDimensionPixelSize(0, 0)
        setMinTextSize(minTextSizePx)
        a.recycle()
    }

    /** Starts again from the XML size, so the new name is shrunk only as much as it needs. */
    fun bindTo(name: String) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSize)
        text = name
    }
}
