/*
 * Builds a scrollable row of tabs from a ViewPager's adapter and keeps a coloured line under the
 * current tab in step with the pager. setViewPager registers a PageListener and fills the inner
 * SlidingTabStrip. From then on the pager's scroll callbacks pass a position and an offset to the
 * strip, which redraws the line between two tabs, and this view scrolls to keep the tab in sight.
 * The tab layout fields and distributeEvenly are read only while tabs are built, so they take
 * effect on the next setViewPager. A tap on a tab sets the pager's current item.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Tabs over a ViewPager, one per page with the page's title, and a line under the selected one
 * that follows the pager as it is swiped. A tap on a tab shows its page. Tab views are inflated
 * from [mTabViewLayoutId] (its [mTabViewTextViewId] TextView shows the title) or, without one, are
 * plain TextViews.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** Layout of a tab; 0 for a plain TextView. Set before [setViewPager]. */
    @JvmField
    var mTabViewLayoutId: Int = 0

    /** The TextView showing the title in [mTabViewLayoutId]. */
    @JvmField
    var mTabViewTextViewId: Int = 0

    /**
     * Read by populateTabStrip and by the tabs' click handlers, and set only through setViewPager.
     */
    lateinit var viewPager: ViewPager
        private set

    private var distributeEvenly = false
    private val tabStrip = SlidingTabStrip(context)
    private val pageListener = PageListener()

    init {
        isHorizontalScrollBarEnabled = false
        // Fill viewport stretches the strip to at least this view's width, so tabs that share the
        // width evenly have room to grow into.
        isFillViewport = true
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** The colours of the selection line, one per tab in turn (one colour for all tabs). */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        // onDraw reads these colours, so the strip is invalidated to redraw the line with them
        // now.
        tabStrip.indicatorColors = colors
        tabStrip.invalidate()
    }

    /** With true the tabs share the width equally. */
    fun setDistributeEvenly(distributeEvenly: Boolean) {
        // Read only in populateTabStrip, so a change shows only after the next setViewPager.
        this.distributeEvenly = distributeEvenly
    }

    fun setViewPager(viewPager: ViewPager) {
        // Removing the listener from the previous pager stops that pager from moving this line.
        if (this::viewPager.isInitialized) this.viewPager.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        // Tabs built for an earlier pager are dropped before the new set is built.
        tabStrip.removeAllViews()
        viewPager.addOnPageChangeListener(pageListener)
        populateTabStrip()
    }

    /** Moves the selection line to the tab of [position] at once. */
    fun setCurrentTabPosition(position: Int) {
        // An offset of 0 puts the line exactly under the tab. The scroll position is not changed
        // here.
        tabStrip.onViewPagerPageChanged(position, 0f)
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isSelected = i == position
        }
    }

    private fun populateTabStrip() {
        // Without an adapter the strip stays empty. Tabs are built only here, so the tabs show the
        // page count and titles as they were when setViewPager ran.
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tabView: View
            val titleView: TextView?
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(context).inflate(mTabViewLayoutId, tabStrip, false)
                // The title is looked up by mTabViewTextViewId. Failing that, the tab's root is
                // used if it is a TextView. Otherwise titleView is null and the tab shows no
                // title.
                titleView = tabView.findViewById(mTabViewTextViewId) ?: tabView as? TextView
            } else {
                titleView = createDefaultTabView()
                tabView = titleView
            }
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every tab an equal share of the strip's width.
                tabView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            titleView?.text = adapter.getPageTitle(i)
            // Each listener captures its own i, so a tap opens that tab's page.
            tabView.setOnClickListener { viewPager.currentItem = i }
            // The first selected state matches the pager's current page.
            tabView.isSelected = i == viewPager.currentItem
            tabStrip.addView(tabView)
        }
    }

    private fun createDefaultTabView(): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
        val padding = (DEFAULT_TAB_PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private fun scrollToTab(tabIndex: Int, positionOffset: Float) {
        val selectedChild = tabStrip.getChildAt(tabIndex) ?: return
        // With an offset of 0.5 and a tab 200 px wide, the view scrolls to the tab's left edge
        // plus 100, halfway toward the next tab as the page moves.
        val extraOffset = (positionOffset * selectedChild.width).toInt()
        scrollTo(selectedChild.left + extraOffset, 0)
    }

    private inner class PageListener : ViewPager.OnPageChangeListener {
        private var scrollState = ViewPager.SCROLL_STATE_IDLE

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // A position with no tab is ignored, for example when the adapter has more pages than
            // tabs were built.
            if (position >= tabStrip.childCount) return
            tabStrip.onViewPagerPageChanged(position, positionOffset)
            scrollToTab(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Kept so that onPageSelected knows whether a drag or settle is under way.
            scrollState = state
        }

        override fun onPageSelected(position: Int) {
            // The line jumps to the page only when no scroll is running. During a scroll,
            // onPageScrolled moves it.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f)
                scrollToTab(position, 0f)
            }
            // The selected state is updated whatever the scroll state, so only the tab at position
            // is marked selected.
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isSelected = i == position
            }
        }
    }

    /** The row of tabs; draws the selection line under the selected (or scrolled to) tab. */
    private class SlidingTabStrip(context: Context) : LinearLayout(context) {

        var indicatorColors: IntArray = intArrayOf(DEFAULT_INDICATOR_COLOR)

        private val indicatorThickness = (INDICATOR_THICKNESS_DP * resources.displayMetrics.density).toInt()
        private val indicatorPaint = Paint()
        private var selectedPosition = 0
        private var selectionOffset = 0f

        init {
            // A ViewGroup skips onDraw by default. Without this call no line would be drawn.
            setWillNotDraw(false)
        }

        fun onViewPagerPageChanged(position: Int, positionOffset: Float) {
            selectedPosition = position
            selectionOffset = positionOffset
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // A position with no child draws no line.
            val selectedTitle = getChildAt(selectedPosition) ?: return
            var left = selectedTitle.left
            var right = selectedTitle.right
            var color = colorAt(selectedPosition)
            val next = getChildAt(selectedPosition + 1)
            // Between pages the line and its colour move toward the next tab in proportion to the
            // offset.
            if (selectionOffset > 0f && next != null) {
                color = blendColors(colorAt(selectedPosition + 1), color, selectionOffset)
                // With the tab at 0..100, the next tab at 100..250 and an offset of 0.4: left =
                // 0.4*100 + 0.6*0 = 40, and right = 0.4*250 + 0.6*100 = 160.
                left = (selectionOffset * next.left + (1f - selectionOffset) * left).toInt()
                right = (selectionOffset * next.right + (1f - selectionOffset) * right).toInt()
            }
            indicatorPaint.color = color
            // The line runs along the strip's bottom edge and is indicatorThickness px high.
            canvas.drawRect(left.toFloat(), (height - indicatorThickness).toFloat(), right.toFloat(), height.toFloat(), indicatorPaint)
        }

        /**
         * Colours repeat in turn: with 2 colours, tab 3 takes colours[1].
         */
        private fun colorAt(position: Int): Int = indicatorColors[position % indicatorColors.size]

        /**
         * Each channel is mixed linearly. A ratio of 1 gives color1 and a ratio of 0 gives color2.
         * For example, alphas of 255 and 0 at a ratio of 0.5 give 127.
         */
        private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
            val inverse = 1f - ratio
            val a = (android.graphics.Color.alpha(color1) * ratio + android.graphics.Color.alpha(color2) * inverse).toInt()
            val r = (android.graphics.Color.red(color1) * ratio + android.graphics.Color.red(color2) * inverse).toInt()
            val g = (android.graphics.Color.green(color1) * ratio + android.graphics.Color.green(color2) * inverse).toInt()
            val b = (android.graphics.Color.blue(color1) * ratio + android.graphics.Color.blue(color2) * inverse).toInt()
            return android.graphics.Color.argb(a, r, g, b)
        }
    }

    private companion object {
        const val DEFAULT_TEXT_SIZE_SP = 12f
        const val DEFAULT_TAB_PADDING_DP = 16
        const val INDICATOR_THICKNESS_DP = 2
        /**
         * The hex literal is a Long in Kotlin, and toInt keeps its 32 bits as an ARGB colour Int.
         */
        const val DEFAULT_INDICATOR_COLOR = 0xFF33B5E5.toInt()
    }
}
