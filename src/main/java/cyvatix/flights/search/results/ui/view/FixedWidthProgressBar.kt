package cyvatix.flights.search.results.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar that keeps the width its layout gives it, whatever its progress
 * drawable would ask for, so fading it in and out never moves the views around it.
 * Its progress follows the animator handed to [setAnimator] (a 0..1 float animator).
 */
class FixedWidthProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private var animator: ValueAnimator? = null

    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        progress = ((it.animatedValue as? Float ?: it.animatedFraction) * max).toInt()
    }

    fun setAnimator(animator: ValueAnimator?) {
        this.animator?.removeUpdateListener(updateListener)
        this.animator = animator
        if (isAttachedToWindow) animator?.addUpdateListener(updateListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.let {
            it.removeUpdateListener(updateListener)
            it.addUpdateListener(updateListener)
        }
    }

    override fun onDetachedFromWindow() {
        // The animator is shared and outlives this view: stop listening to it.
        animator?.removeUpdateListener(updateListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }
}
