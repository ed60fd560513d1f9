package cyvatix.common.ui.widget.toolbar

import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Fills in the app bar's background (and the toolbar's title) as the list scrolls away from its
 * top. With [shouldToolbarSmoothAppearOnScroll] the bar fades in over the height of the first
 * item; otherwise it shows fully as soon as the list leaves its top. With [logEnabled] each scroll
 * offset is logged.
 */
class AppBarRecyclerViewListener(
    appBar: AppBar,
    toolbar: AsToolbar,
    shouldToolbarSmoothAppearOnScroll: Boolean = false,
    private val logEnabled: Boolean = false
) : RecyclerView.OnScrollListener() {

    private val calculator = AppBarAlphaScrollCalculator(toolbar, appBar, false) { _, toolbarHeight, scrollOffset ->
        appBarFraction(shouldToolbarSmoothAppearOnScroll, toolbarHeight, scrollOffset)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val offset = recyclerView.computeVerticalScrollOffset()
        if (logEnabled) Timber.d("App bar scroll offset %d", offset)
        calculator.onScroll(recyclerView, offset)
    }
}

/**
 * How far the app bar has appeared, 0 to 1, for a content scrolled by [scrollOffset].
 */
internal fun appBarFraction(smooth: Boolean, toolbarHeight: Float, scrollOffset: Float): Float = when {
    scrollOffset <= 0f -> 0f
    !smooth || toolbarHeight <= 0f -> 1f
    else -> scrollOffset / toolbarHeight
}
