/*
 * Shows a dimmed, rounded overlay with a circle and a hint text over a parent view, plays a swipe
 * hint with the circle, then removes itself. attachTo adds the overlay to the parent and waits for
 * its first sized layout before StartAnimationsAction fills and starts animatorSet. The separate
 * listener classes read and write the shared circle and overlay alpha. Teardown goes through
 * cleanupAndDetach, which can be reached by a finger lift, by the end of the animation, or by
 * detaching from the window.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.jakewharton.rxbinding3.view.globalLayouts
import cyvatix.common.ui.util.getColor
import com.calbelor.ui.utils.kotlin.isRtl as isViewRtl
import com.calbelor.utils.AndroidUtils
import io.reactivex.disposables.Disposable
import ru.cyvatix.core.R

class ScrollingAnimationView(context: Context) : FrameLayout(context) {

    /**
     * Filled and started by StartAnimationsAction; AnimatorSetEndListener tears the overlay down
     * when it ends.
     */
    val animatorSet = AnimatorSet()
    private val paint = Paint().apply {
        isAntiAlias = true
        // Colour of the translucent dark backdrop drawn behind the children.
        color = this@ScrollingAnimationView.getColor(R.color.black_pct_60)
    }
    private val rect = RectF()
    val circle = CircleAnimationView(context)
    private val text = TextView(context)

    /**
     * Read once at construction; the circle margins and the swipe direction both depend on it.
     */
    val isRtl = isViewRtl

    /**
     * Waits for the first sized layout; it is disposed on re-attach and on detach.
     */
    private var globalLayoutsDisposable: Disposable? = null
    var cornerRadius: Float = 0f
    private var circleRadius: Int = AndroidUtils.dpToPx(context, 40)
    var onAnimationEndListener: (() -> Unit)? = null
    /**
     * Stops the view from being removed twice, since cleanupAndDetach can run from several paths.
     */
    private var isDetached = false

    init {
        // Starts invisible; ViewAlphaUpdateListener fades it in.
        alpha = 0f
        // FrameLayout skips onDraw by default; without this, the rounded backdrop would never be
        // drawn.
        setWillNotDraw(false)
        tag = "ScrollingAnimationView"
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect stays empty until the first layout with changed bounds sets it.
        if (rect.isEmpty) {
            return
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            rect.set(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                measuredWidth.toFloat() - paddingRight, measuredHeight.toFloat() - paddingBottom
            )

            circle.updateLayoutParams<FrameLayout.LayoutParams> {
                // The circle starts 60% across and 30% down, with the margin on the right in RTL;
                // e.g. width 1000 and height 500 give start 600 and top 150.
                val start = (measuredWidth * 0.6f).toInt()
                val top = (measuredHeight * 0.3f).toInt()

                setMargins(
                    if (isRtl) 0 else start,
                    top,
                    if (isRtl) start else 0,
                    0
                )
            }

            text.updateLayoutParams<FrameLayout.LayoutParams> {
                // The text spans the full width, starting 66% of the way down.
                val top = (measuredHeight * 0.66f).toInt()

                setMargins(
                    0,
                    top,
                    0,
                    0
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Lifting a finger anywhere on the overlay ends the hint early.
            cleanupAndDetach()
        }
        // Every event is consumed, so the up event reaches this view.
        return true
    }

    fun cleanupAndDetach() {
        if (animatorSet.isRunning) {
            // Cancelling also ends the set, which runs AnimatorSetEndListener and re-enters this
            // method; clearing the callback and the isChild/isDetached checks keep the callback
            // and the removal to one time each.
            animatorSet.cancel()
        }
        onAnimationEndListener?.invoke()
        // Cleared after the call so the callback fires at most once per attach.
        onAnimationEndListener = null

        (parent as? ViewGroup)?.apply {
            val isChild = indexOfChild(this@ScrollingAnimationView) != -1
            if (isChild && !isDetached) {
                isDetached = true
                removeView(this@ScrollingAnimationView)
            }
        }
    }

    /**
     * Stops waiting for layout first, then cancels any running hint and fires the end callback
     * through cleanupAndDetach.
     */
    override fun onDetachedFromWindow() {
        globalLayoutsDisposable?.dispose()
        globalLayoutsDisposable = null
        super.onDetachedFromWindow()
        cleanupAndDetach()
    }

    /**
     * Lays the overlay over the whole of parent (with the circle and the hint text) and starts the
     * hint once the overlay has been laid out; it removes itself when the hint ends or on a touch.
     */
    fun attachTo(parent: ViewGroup) {
        // Children are created only on the first attach; later attaches reuse them.
        if (circle.parent == null) {
            addView(circle, LayoutParams(circleRadius * 2, circleRadius * 2))
            text.setText(R.string.hl_swipe_photos_hint)
            text.setTextColor(getColor(R.color.white_pct_95))
            text.gravity = android.view.Gravity.CENTER
            addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            circle.alpha = 0f
        }
        parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        globalLayoutsDisposable?.dispose()
        // Waits for a layout with non-zero size, because StartAnimationsAction reads width for the
        // swipe distance; errors are only logged.
        globalLayoutsDisposable = globalLayouts()
            .filter { width > 0 && height > 0 }
            .firstElement()
            .subscribe({ StartAnimationsAction(this).invoke() }, AnimationErrorLogger)
    }

    /**
     * Reads the current value as Float, which holds only for ofFloat animators; as a member
     * extension, callers reach it through with(view).
     */
    fun ValueAnimator.floatValue(): Float = (animatedValue as Float)

}
