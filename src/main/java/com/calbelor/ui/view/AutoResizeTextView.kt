/*
 * Keeps the text on one line and picks the largest size, from the requested size down to the
 * minimum, at which it fits. fitText re-measures on every text change and every width change. It
 * starts from the requested size each time, so shorter text grows back.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text, down to the minimum size, until it fits its width.
 * The size set in XML or by setTextSize is the largest used.
 */
open class AutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * textSize is in pixels: the size from XML or the default at construction.
     */
    private var maxTextSizePx: Float = textSize
    /**
     * With 0 there is no lower bound, and the loop may shrink the text down to 0 px.
     */
    private var minTextSizePx: Float = 0f
    private var resizing = false

    init {
        maxLines = 1
    }

    /**
     * The value is taken as pixels, not sp.
     */
    fun setMinTextSize(minTextSize: Int) {
        minTextSizePx = minTextSize.toFloat()
        requestLayout()
    }

    /**
     * The value stored is the converted pixel size, e.g. 16 sp at a scaled density of 2 becomes 32
     * px. While resizing is true, maxTextSizePx is left unchanged.
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!resizing) {
            maxTextSizePx = textSize
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Before the first layout the width is 0, so fitting waits for onSizeChanged.
        if (width > 0) fitText(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A change of height alone leaves the size as it is.
        if (w != oldw) fitText(w)
    }

    private fun fitText(viewWidth: Int) {
        val available = viewWidth - compoundPaddingLeft - compoundPaddingRight
        val content = text?.toString().orEmpty()
        // For empty text or no room, the current size is kept.
        if (available <= 0 || content.isEmpty()) return
        // Measures on a copy, so the view's own paint keeps its size until the result is known.
        val measurePaint = android.text.TextPaint(paint)
        var size = maxTextSizePx
        measurePaint.textSize = size
        // Steps down 1 px at a time. If a text is 360 px wide at 40 px, with 300 px available and
        // width scaling with size, the loop stops at 33 px (about 297 px wide). The coercion makes
        // the last step land exactly on the minimum, e.g. 20.5 becomes 20.
        while (size > minTextSizePx && measurePaint.measureText(content) > available) {
            size = (size - 1f).coerceAtLeast(minTextSizePx)
            measurePaint.textSize = size
        }
        // The size is only set when it changed, and in pixels to match the measured value.
        if (size != textSize) {
            resizing = true
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            resizing = false
        }
    }
}
