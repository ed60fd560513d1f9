/*
 * Draws an image on top of two ovals: an outer oval in the border color and an inner oval, inset
 * by borderWidth, in the background color. Together they form a ring. The oval bounds are computed
 * in onSizeChanged and drawn in onDraw before the image, and setBackgroundColor is redirected to
 * fill the inner oval.
 */
package com.calbelor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import cyvatix.common.ui.util.dpToPx

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    private lateinit var outerRect: RectF
    private lateinit var innerRect: RectF

    /**
     * Both paints fill, so the ring comes from the inner oval covering the middle of the outer
     * one.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * This is the border thickness in pixels, applied as an inset on every side of the inner oval.
     */
    var borderWidth = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setBorderColor(@ColorInt borderColor: Int) {
        borderPaint.color = borderColor
        invalidate()
    }

    /**
     * The override fills the inner oval with the color instead of replacing the view's background
     * drawable.
     */
    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        backgroundPaint.color = backgroundColor
        invalidate()
    }

    init {
        // Defaults are a white border, a 1dp width and a blue inner fill.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0).apply {
            setBorderColor(getColor(R.styleable.RoundedImageView_ruv_border_color, Color.WHITE))
            borderWidth = getDimensionPixelSize(R.styleable.RoundedImageView_ruv_border_width, dpToPx(1).toInt())
            setBackgroundColor(getColor(R.styleable.RoundedImageView_ruv_background_color, Color.BLUE))
            recycle()
        }
    }

    /**
     * Order matters: outer oval, then inner oval over it, then the image on top. The rects must
     * already have been set by onSizeChanged.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(outerRect, borderPaint)
        canvas.drawOval(innerRect, backgroundPaint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outerRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // For a 48x48 view with a 3px border, the inner rect spans 3..45 on each axis, leaving a
        // 3px ring.
        innerRect = RectF(borderWidth.toFloat(), borderWidth.toFloat(), width - borderWidth.toFloat(), height - borderWidth.toFloat())
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
