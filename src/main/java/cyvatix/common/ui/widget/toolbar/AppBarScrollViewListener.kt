package cyvatix.common.ui.widget.toolbar

import androidx.core.widget.NestedScrollView

/**
 * Fills in the app bar's background (and the toolbar's title) as the content scrolls away from
 * its top; see [AppBarRecyclerViewListener].
 */
class AppBarScrollViewListener(
    appBar: AppBar,
    toolbar: AsToolbar,
    shouldToolbarSmoothAppearOnScroll: Boolean
) : NestedScrollView.OnScrollChangeListener {

    private val calculator = AppBarAlphaScrollCalculator(toolbar, appBar, false) { _, toolbarHeight, scrollOffset ->
        appBarFraction(shouldToolbarSmoothAppearOnScroll, toolbarHeight, scrollOffset)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        calculator.onScroll(v, scrollY)
    }
}
