/*
 * Draws a translucent filled circle with a near-white outline, both centred in the view, using
 * resource colours and a 2 dp stroke.
 */
package com.calbelor.ui.view.swipeanimation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cyvatix.common.ui.util.getColor
import com.calbelor.utils.AndroidUtils
import ru.cyvatix.core.R

class CircleAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, null, defStyleAttr) {

    private var circleStrokeWidth: Float =
        AndroidUtils.dpToPx(context, 2).toFloat()
    private var circleStrokeColor: Int = getColor(R.color.white_pct_95)
    private var circleFillColor: Int = getColor(R.color.white_pct_30)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = circleFillColor
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = circleStrokeColor
        strokeWidth = circleStrokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the width minus the stroke width, so the stroke stays inside the
        // bounds; e.g. width 80 px and stroke 2 px give radius 38 px. Only the width is used, so a
        // non-square view gets a circle sized by its width.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f - circleStrokeWidth,
            fillPaint
        )
        // The outline is drawn after the fill so it lies on top.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f - circleStrokeWidth,
            strokePaint
        )
    }
}
