package cyvatix.common.ui.widget.barchart

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R

/**
 * A horizontal bar chart whose selected column stays in the middle of the view. Scrolling snaps
 * the column nearest the middle into it and selects it; a tap on a column scrolls it there.
 * Filler columns before and after the items let the first and the last item reach the middle.
 *
 * Item positions in this view's API are indexes in [items]; adapter positions are shifted by the
 * number of [offsetItems].
 */
class CenteredBarchartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val columnAdapter: BarchartColumnAdapter

    private val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = LinearSnapHelper()

    private var columnItems: List<BarChartColumnItem> = emptyList()

    val items: List<BarChartColumnItem>
        get() = columnItems

    /**
     * The filler columns put before the items.
     */
    var offsetItems: List<BarChartColumnItem> = emptyList()
        private set

    /**
     * The index of the selected item, or [NO_POSITION].
     */
    val selectedItem: Int
        get() = selectedPosition

    private var selectedPosition: Int = NO_POSITION

    private var onItemScrolled: ((Int) -> Unit)? = null
    private var onItemSelected: ((Int) -> Unit)? = null
    private var onAdapterChanged: ((Int) -> Unit)? = null

    private var centeredItem: Int = NO_POSITION

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarchartView, defStyleAttr, 0)
        val textColor = typedArray.getColor(R.styleable.BarchartView_android_textColor, color(R.color.barchart_text))
        columnAdapter = BarchartColumnAdapter(
            barWidth = typedArray.getDimensionPixelSize(R.styleable.BarchartView_barchartBarWidth, dimen(R.dimen.barchart_bar_width)),
            barHeight = typedArray.getDimensionPixelSize(R.styleable.BarchartView_barchartBarHeight, dimen(R.dimen.barchart_bar_height)),
            unknownBarHeight = typedArray.getDimensionPixelSize(
                R.styleable.BarchartView_barchartUnknownBarHeight,
                dimen(R.dimen.barchart_unknown_bar_height)
            ),
            barMargin = typedArray.getDimensionPixelSize(R.styleable.BarchartView_barchartBarMargin, dimen(R.dimen.barchart_bar_margin)),
            textColor = textColor,
            unknownTextColor = typedArray.getColor(R.styleable.BarchartView_barchartUnknownTextColor, textColor),
            unknownTextColorHighlight = typedArray.getColor(
                R.styleable.BarchartView_barchartUnknownTextColorHighlight,
                color(R.color.barchart_column_selected)
            ),
            colorNormal = typedArray.getColor(R.styleable.BarchartView_barchartColorNormal, color(R.color.barchart_column_normal)),
            colorHighlight = typedArray.getColor(R.styleable.BarchartView_barchartColorHighlight, color(R.color.barchart_column_selected)),
            colorAccent = typedArray.getColor(R.styleable.BarchartView_barchartColorAccent, color(R.color.barchart_column_accent)),
            colorUnknown = typedArray.getColor(R.styleable.BarchartView_barchartColorUnknown, color(R.color.barchart_column_unknown)),
            colorUnknownSelected = typedArray.getColor(
                R.styleable.BarchartView_barchartColorUnknownSelected,
                color(R.color.barchart_column_unknown_selected)
            )
        )
        typedArray.recycle()

        layoutManager = linearLayoutManager
        adapter = columnAdapter
        itemAnimator = null
        snapHelper.attachToRecyclerView(this)

        columnAdapter.itemClickListener = { adapterPosition ->
            val position = adapterPosition - offsetItems.size
            if (position in items.indices) {
                setSelectedItem(position)
            }
        }

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = findCenteredItem()
                if (position != NO_POSITION && position != centeredItem) {
                    centeredItem = position
                    onItemScrolled?.invoke(position)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val position = findCenteredItem()
                if (position == NO_POSITION) return
                val centeredView = findViewByPosition(position)
                // A filler column or a column left off the middle is brought to the middle first;
                // the selection follows when that scroll stops.
                if (centeredView == null || offsetToCenter(centeredView) != 0) {
                    smoothScrollToItem(position)
                } else {
                    select(position)
                }
            }
        })
    }

    fun setOnItemScrolled(listener: (Int) -> Unit) {
        onItemScrolled = listener
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    fun setOnAdapterChanged(listener: (Int) -> Unit) {
        onAdapterChanged = listener
    }

    /**
     * Shows [newItems]. The selected index is kept while it is still one of them.
     */
    fun setItems(newItems: List<BarChartColumnItem>) {
        columnItems = newItems
        if (selectedPosition !in newItems.indices) {
            selectedPosition = NO_POSITION
        }
        updateAdapter()
        onAdapterChanged?.invoke(selectedItem)
    }

    /**
     * Scrolls the item at [position] to the middle; it is selected when the scroll stops.
     */
    fun setSelectedItem(position: Int) {
        if (position !in items.indices) return
        smoothScrollToItem(position)
    }

    /**
     * Puts the item at [position] in the middle at once and selects it.
     */
    fun setSelectedItemImmediate(position: Int) {
        if (position !in items.indices) return
        scrollToItem(position)
        select(position)
    }

    /**
     * The column of the item at [position], while it is laid out.
     */
    fun findViewByPosition(position: Int): View? =
        linearLayoutManager.findViewByPosition(position + offsetItems.size)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            updateAdapter()
            if (selectedItem != NO_POSITION) {
                post { scrollToItem(selectedItem) }
            }
        }
    }

    private fun updateAdapter() {
        val offsetCount = offsetCount()
        offsetItems = List(offsetCount) { FILLER }
        columnAdapter.items = offsetItems + items + List(offsetCount) { FILLER }
        columnAdapter.selectedItem = adapterPositionOf(selectedItem)
        columnAdapter.notifyDataSetChanged()
    }

    private fun select(position: Int) {
        centeredItem = position
        if (position == selectedItem) return
        val previous = selectedPosition
        selectedPosition = position
        columnAdapter.selectedItem = adapterPositionOf(position)
        if (previous != NO_POSITION) {
            columnAdapter.notifyItemChanged(adapterPositionOf(previous))
        }
        columnAdapter.notifyItemChanged(adapterPositionOf(position))
        onItemSelected?.invoke(position)
    }

    private fun scrollToItem(position: Int) {
        linearLayoutManager.scrollToPositionWithOffset(adapterPositionOf(position), (width - columnWidth()) / 2)
    }

    private fun smoothScrollToItem(position: Int) {
        val scroller = CenterSmoothScroller(context)
        scroller.targetPosition = adapterPositionOf(position)
        linearLayoutManager.startSmoothScroll(scroller)
    }

    /**
     * The item whose column is nearest the middle; filler columns give the nearest item.
     */
    private fun findCenteredItem(): Int {
        if (items.isEmpty()) return NO_POSITION
        val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return NO_POSITION
        val adapterPosition = getChildAdapterPosition(snapView)
        if (adapterPosition == NO_POSITION) return NO_POSITION
        return (adapterPosition - offsetItems.size).coerceIn(0, items.lastIndex)
    }

    private fun offsetToCenter(view: View): Int = (view.left + view.right) / 2 - width / 2

    private fun adapterPositionOf(position: Int): Int =
        if (position == NO_POSITION) NO_POSITION else position + offsetItems.size

    private fun columnWidth(): Int = columnAdapter.barWidth + 2 * columnAdapter.barMargin

    /**
     * As many filler columns as fill half the view beside a column in the middle.
     */
    private fun offsetCount(): Int {
        val columnWidth = columnWidth()
        if (width == 0 || columnWidth == 0) return 0
        val sideWidth = (width - columnWidth) / 2
        return (sideWidth + columnWidth - 1) / columnWidth
    }

    private fun dimen(id: Int): Int = resources.getDimensionPixelSize(id)

    private fun color(id: Int): Int = ContextCompat.getColor(context, id)

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            MILLISECONDS_PER_INCH / displayMetrics.densityDpi

        private companion object {
            const val MILLISECONDS_PER_INCH = 100f
        }
    }

    private companion object {
        val FILLER = BarChartColumnItem("NO_ID", 0f, "")
    }
}
