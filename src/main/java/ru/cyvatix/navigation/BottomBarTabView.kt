/*
 * A single bottom-bar tab: icon, label and badge, animated between inactive and active looks. It
 * starts inactive, with the label hidden and the inactive color. setSelected drives a 300 ms
 * animation that fades and scales the label, lifts the icon by its bottom margin and blends the
 * color. The badge is repositioned after layout, once its width is known.
 */
package ru.cyvatix.navigation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import cyvatix.common.ui.util.getSize
import cyvatix.common.ui.widget.badge.Badge

import ru.cyvatix.core.R
import ru.cyvatix.ui.views.LimitedSizeFrameLayout

class BottomBarTabView(context: Context, attrs: AttributeSet?) :
    LimitedSizeFrameLayout(context, attrs) {

    private val activeColor =
        ContextCompat.getColor(context, R.color.bottom_bar_tab_active)
    private val inactiveColor =
        ContextCompat.getColor(context, R.color.bottom_bar_tab_inactive)

    /**
     * The 8 dp lift in pixels. At density 2.0 it is 16 px.
     */
    private val activeBottomMargin = (DIP * resources.displayMetrics.density).toInt()

    private var animator: ValueAnimator? = null
    private var selected = false
    private var currentColor: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        setColor(inactiveColor)
        // Hidden label and inactive color match animation value 0, the unselected state.
        findViewById<TextView>(R.id.tvTitle).alpha = 0f
    }

    /**
     * Both the icon tint and the label text use the same color, so they blend together during
     * animation.
     */
    private fun setColor(color: Int) {
        currentColor = color
        findViewById<ImageView>(R.id.ivIcon).setColorFilter(currentColor)
        findViewById<TextView>(R.id.tvTitle).setTextColor(color)
    }

    fun setIcon(@DrawableRes iconId: Int) {
        findViewById<ImageView>(R.id.ivIcon).setImageResource(iconId)
    }

    fun setLabel(@StringRes labelId: Int) {
        findViewById<TextView>(R.id.tvTitle).setText(labelId)
    }

    fun setBadgeCounter(counter: Int) {
        findViewById<Badge>(ru.bruimafia.officialtickets.R.id.badge).counter = counter
        val badge = findViewById<Badge>(ru.bruimafia.officialtickets.R.id.badge)
        // A one-shot layout listener is used because the badge's width is only known after layout.
        // It removes itself on first call so the margin is set once per counter update.
        badge.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                badge.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = badge.layoutParams as ViewGroup.MarginLayoutParams
                // The badge's start margin is half its width plus a dimension offset. With a 20 px
                // badge and a 6 px offset, that is 16 px.
                params.marginStart = (badge.findViewById<Badge>(ru.bruimafia.officialtickets.R.id.badge).width/2) + badge.getSize(ru.bruimafia.officialtickets.R.dimen.bottom_bar_badge_horizontal_offset)
                badge.layoutParams = params
            }
        })
    }

    override fun setSelected(selected: Boolean) {
        // Repeated values are ignored so a running animation is not restarted.
        if (this.selected == selected) return
        this.selected = selected

        if (selected) {
            // Selecting a tab clears its badge counter.
            findViewById<Badge>(ru.bruimafia.officialtickets.R.id.badge).counter = 0
            animate(true)
        } else {
            animate(false)
        }
    }

    private fun animate(enabled: Boolean) {
        val argbEvaluator = ArgbEvaluator()
        // Any running animation is cancelled first so two animators do not write the same
        // properties.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(if (enabled) 0f else 1f, if (enabled) 1f else 0f).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                // The label scale goes from 0.5 to 1; at value 0.5 it is 0.75.
                val scale = 0.5 + 0.5 * value

                findViewById<TextView>(R.id.tvTitle).apply {
                    alpha = value
                    scaleX = scale.toFloat()
                    scaleY = scale.toFloat()
                }

                // The icon margin grows in step with the value. With a 16 px lift at value 0.5 it
                // is 8 px.
                val iconBottomMargin = (activeBottomMargin * value).toInt()
                findViewById<ImageView>(R.id.ivIcon).apply {
                    (layoutParams as FrameLayout.LayoutParams).bottomMargin = iconBottomMargin
                    // Changing layout params needs requestLayout for the new margin to take
                    // effect.
                    this.requestLayout()
                }

                val currentColor =
                    argbEvaluator.evaluate(value, inactiveColor, activeColor) as Int
                setColor(currentColor)
            }
            start()
        }
    }

    companion object {
        private const val DIP = 8
    }
}
