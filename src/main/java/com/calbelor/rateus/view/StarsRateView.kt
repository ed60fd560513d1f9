/*
 * Lays the stars out as equal-width text views in one centered row. A tap colors the stars up to
 * the tapped one and reports its 1-based position as a Float.
 */
package com.calbelor.rateus.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Five stars; tapping one rates from 1 to 5 and fills the stars up to it.
 */
class StarsRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Null until setOnRateListener; taps before that recolor the stars but report nothing.
     */
    private var onRate: ((Float) -> Unit)? = null

    private val stars = List(STARS_COUNT) { index ->
        TextView(context).apply {
            text = STAR
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            setTextColor(EMPTY_COLOR)
            setOnClickListener { rate(index + 1) }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        stars.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setOnRateListener(listener: (Float) -> Unit) {
        onRate = listener
    }

    private fun rate(rating: Int) {
        // For rating 3, indexes 0 to 2 take the filled color and indexes 3 and 4 the empty one.
        stars.forEachIndexed { index, star -> star.setTextColor(if (index < rating) FILLED_COLOR else EMPTY_COLOR) }
        onRate?.invoke(rating.toFloat())
    }

    private companion object {
        /**
         * Sets how many stars are built, and so the highest rating.
         */
        const val STARS_COUNT = 5
        const val STAR = "\u2605"
        val FILLED_COLOR = Color.rgb(0xFF, 0xB4, 0x00)
        val EMPTY_COLOR = Color.rgb(0xC8, 0xC8, 0xC8)
    }
}
