/*
 * Pulses the opacity of a row of tinted plane icons from 0.2 up to 1 and back, one plane after
 * another, in an endless wave. The constructor reads the styled attributes and builds the icons.
 * Attaching to a window starts one infinite animator whose update callback sets each child's
 * alpha, and detaching cancels it.
 */
package com.ixdelia.ui.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import cyvatix.common.ui.util.dpToPx
import com.ixdelia.ui.R.styleable
import ru.cyvatix.core.R

class PlanesProgressView : LinearLayout {

  private val planeCount: Int
  private val planeSizePx: Int
  @ColorInt private val planeColor: Int
  private val animStartDelay: Long
  private val delay: Long
  private var animator: Animator? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val styledAttributes = context.obtainStyledAttributes(attrs, styleable.PlanesProgressView)
    planeCount = styledAttributes.getInt(1, 4)
    planeSizePx = styledAttributes.getDimension(2, 32f).toInt()
    planeColor = styledAttributes.getInt(0, Color.BLACK)
    styledAttributes.recycle()

    // Stagger between neighbouring planes; with the default 4 planes it is 2000 / 6 = 333 ms.
    animStartDelay = ANIMATION_DURATION / (planeCount + 2)
    // Pause added to each cycle, 2000 / 4 = 500 ms for 4 planes; planeCount must be above zero or
    // this division throws.
    delay = ANIMATION_DURATION / planeCount.toLong()

    repeat(planeCount) {
      addView(ImageView(getContext()).apply {
        alpha = 0.2f
        layoutParams = LayoutParams(planeSizePx, planeSizePx).apply {
          marginEnd = dpToPx(8).toInt()
        }
        setImageResource(R.drawable.ic_plane)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(planeColor))
      })
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A repeated attach must not leave an earlier animator running alongside the new one.
    animator?.let {
      it.removeAllListeners()
      it.cancel()
      animator = null
    }
    animator = ValueAnimator.ofFloat(0f, 1f)
      .apply {
        // Progress is capped at ANIMATION_DURATION, so for the extra delay in each cycle a plane
        // holds progress 1 and stays at alpha 0.2.
        duration = ANIMATION_DURATION + delay
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { animation ->
          children.forEachIndexed { i, child ->
            val time = animation.currentPlayTime - animStartDelay * i
            // each plane starts later than the previous one and then repeats with the whole cycle
            val progress = ((if (time < 0) 0L else time) % duration)
              .coerceAtMost(ANIMATION_DURATION)
              .toFloat() / ANIMATION_DURATION
            val interpolated = animation.interpolator.getInterpolation(progress)
            // Triangle ramp on the interpolated value: 0 gives 0.2, 0.5 gives 1 and 1 gives 0.2
            // again, which matches each icon's starting alpha.
            val alpha = if (interpolated < 0.5f) {
              0.2f + interpolated / 0.5f * 0.8f
            } else {
              1f - (interpolated - 0.5f) / 0.5f * 0.8f
            }
            child.alpha = alpha
          }
        }
      }
      .apply(ValueAnimator::start)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the animator so it does not keep updating children while the view is off screen.
    animator?.let {
      it.removeAllListeners()
      it.cancel()
      animator = null
    }
  }

  companion object {
    private const val ANIMATION_DURATION = 2000L
  }
}
