/*
 * Caps the width it is offered at hl_wide_screen_content_width and keeps the measure mode. On
 * narrow screens the offered width passes through unchanged.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.cyvatix.core.R

/**
 * A LinearLayout never wider than the wide-screen content width (hl_wide_screen_content_width).
 */
class LimitedSizeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val maxWidth = resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The cap applies only when it is positive and below the offered size. With a 600 px cap,
        // an offer of 1080 becomes 600, while 500 stays 500. An UNSPECIFIED spec of size 0 is left
        // untouched.
        val limitedSpec = if (maxWidth in 1 until width) {
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        super.onMeasure(limitedSpec, heightMeasureSpec)
    }
}
