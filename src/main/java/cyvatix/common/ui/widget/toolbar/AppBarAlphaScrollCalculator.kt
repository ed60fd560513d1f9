package cyvatix.common.ui.widget.toolbar

import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import cyvatix.common.ui.util.getColor
import ru.cyvatix.core.R
import kotlin.math.roundToInt

class AppBarAlphaScrollCalculator(
    private val toolbar: AsToolbar,
    private val appBar: AppBar,
    private val ignoreTitle: Boolean,
    private val computeFraction: (recyclerHeight: Float, toolbarHeight: Float, scrollOffset: Float) -> Float
) {
    private val color = toolbar.getColor(R.color.app_bar_white)
    private val alphaInterpolator = FastOutSlowInInterpolator()

    fun onScroll(recycler: ViewGroup, offset: Int) {
        // With no children there is nothing to measure, so the scroll is ignored and the current
        // alpha stays.
        if (recycler.childCount <= 0) return

        val view = recycler.getChildAt(0)
        // The first child's height stands in for the toolbar height given to computeFraction.
        val toolbarHeight = view.height.toFloat()

        // compute "alpha fraction" based on the scroll offset via the computeFraction() lambda
        val af =
            computeFraction(recycler.height.toFloat(), toolbarHeight, offset.toFloat()).coerceIn(0f, 1f)
        // make the alpha transition a little smoother via interpolator
        val alpha = alphaInterpolator.getInterpolation(af)

        // only enable the app bar when the fraction is at its maximum
        appBar.isEnabled = af == 1f
        setAlpha(alpha)
    }

    fun setAlpha(alpha: Float) {
        if (!ignoreTitle) {
            toolbar.setTitleAlpha(alpha)
        }
        // Maps alpha 0..1 to 0..255, for example 0.5 gives 128.
        appBar.setBackgroundColor(ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt()))
    }
}
