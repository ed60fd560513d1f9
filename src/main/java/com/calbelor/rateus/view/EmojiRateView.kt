/*
 * Lays the faces out as equal-width text views in one centered row. A tap dims every face but the
 * tapped one and reports its 1-based position as a Float.
 */
package com.calbelor.rateus.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Five faces from unhappy to happy; tapping one rates from 1 to 5 and keeps only it highlighted.
 */
class EmojiRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Null until setOnRateListener; taps before that still change the highlight but report
     * nothing.
     */
    private var onRate: ((Float) -> Unit)? = null

    /**
     * A face's list position plus one is its rating, so the third face rates 3.
     */
    private val faces = FACES.mapIndexed { index, face ->
        TextView(context).apply {
            text = face
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            alpha = UNSELECTED_ALPHA
            setOnClickListener { rate(index + 1) }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Zero width with weight 1 gives each face an equal share of the row.
        faces.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setOnRateListener(listener: (Float) -> Unit) {
        onRate = listener
    }

    private fun rate(rating: Int) {
        faces.forEachIndexed { index, face -> face.alpha = if (index == rating - 1) 1f else UNSELECTED_ALPHA }
        onRate?.invoke(rating.toFloat())
    }

    private companion object {
        val FACES = listOf("\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00")
        const val UNSELECTED_ALPHA = 0.4f
    }
}
