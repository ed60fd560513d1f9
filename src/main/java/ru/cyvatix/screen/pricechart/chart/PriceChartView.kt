/*
 * Hosts a centered bar chart with a floating price bubble above the selected column and month
 * titles drawn between column groups. setPrices caches prices by ISO date string, hands the
 * columns to the chart and, after the next global layout, rebuilds the position-to-date map that
 * this view serves to the segment divider decoration as its DataProvider. Scroll, selection and
 * adapter-change callbacks from the chart all lead to updateBubble, which sets the bubble text and
 * color and then moves the bubble once the chart is laid out. Column ids are parsed as ISO dates
 * throughout, so every id must hold one.
 */
package ru.cyvatix.screen.pricechart.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.widget.barchart.BarChartColumnItem
import cyvatix.common.ui.widget.barchart.BarChartSegmentDividerDecoration
import cyvatix.common.ui.widget.barchart.CenteredBarchartView
import okio.getDisplayName
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.utils.PriceUtil
import ru.cyvatix.utils.extentions.childViews
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class PriceChartView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet), BarChartSegmentDividerDecoration.DataProvider {

    // Child views are looked up on every access
    private val barChartView: CenteredBarchartView
        get() = findViewById(R.id.barChartView)

    private val monthNameTextView: TextView
        get() = findViewById(R.id.monthNameTextView)

    private val priceLabel: BubbleView
        get() = findViewById(CoreR.id.priceLabel)

    /**
     * Pixel gap kept between the bubble's bottom edge and the top of the selected column;
     * bubbleMargin subtracts it.
     */
    private val bubbleMarginBottom: Int = resources.getDimensionPixelOffset(R.dimen.price_chart_bubble_margin_bottom)

    /**
     * The running animator is kept so that a new bubble move can cancel the one still in flight.
     */
    private var priceLabelAnimator: ViewPropertyAnimator? = null
    /**
     * Stays null until the bubble is first placed, which makes that first move instant; later it
     * stops repeat animations to the same height.
     */
    private var prevBubbleTranslationYValue: Float? = null

    var onDateSelected: ((LocalDate) -> Unit)? = null

    /**
     * Keyed by the ISO date string, the same form as the column ids, so updateBubble can look up a
     * price by id without parsing it.
     */
    private var priceMapCache: Map<String, Long> = emptyMap()

    /**
     * These three are kept as fields because updateBubble picks the bubble color from them; the
     * other colors are only passed to the adapter.
     */
    private val colorUnknownSelected: Int
    private val colorAccent: Int
    private val colorHighlight: Int

    init {
        val colorText = getColor(CoreR.color.price_chart_text)
        val colorNormal = getColor(CoreR.color.price_chart_column_normal)
        val colorAccent = getColor(CoreR.color.price_chart_column_accent)
        val colorHighlight = getColor(CoreR.color.price_chart_column_selected)
        val colorUnknown = getColor(CoreR.color.price_chart_column_unknown)
        val colorSeparator = getColor(CoreR.color.price_chart_month_separator)
        val colorUnknownText = getColor(CoreR.color.price_chart_text_unknown)
        val colorUnknownTextHighlight = getColor(CoreR.color.price_chart_text_highlight_unknown)
        this.colorUnknownSelected = getColor(CoreR.color.price_chart_highlight_unknown)
        this.colorAccent = colorAccent
        this.colorHighlight = colorHighlight

        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.price_chart_view, this, true)

        // The adapter can only be configured after the inflate above, because the barChartView
        // getter finds the child in the inflated layout.
        barChartView.columnAdapter.run {
            textColor = colorText
            this.colorNormal = colorNormal
            this.colorAccent = colorAccent
            this.colorHighlight = colorHighlight
            this.colorUnknown = colorUnknown
            unknownTextColor = colorUnknownText
            unknownTextColorHighlight = colorUnknownTextHighlight
            this.colorUnknownSelected = this@PriceChartView.colorUnknownSelected
        }

        barChartView.setOnItemScrolled { itemPosition ->
            updateBubble(itemPosition)
        }

        // A selection with no matching column is ignored. Otherwise the listener gets the column
        // id parsed as a date, so a non-ISO id would throw here.
        barChartView.setOnItemSelected { itemPosition ->
            val selectedColumnItem = getSelectedColumn()
            if (selectedColumnItem != null) {
                onDateSelected?.let { listener ->
                    val selectedDate = LocalDate.parse(selectedColumnItem.id)
                    listener.invoke(selectedDate)
                }
                updateBubble(itemPosition)
            }
        }

        barChartView.setOnAdapterChanged { itemPosition ->
            updateBubble(itemPosition)
        }

        // This takes the month TextView's own Paint object, so the titles share its text size and
        // typeface, and that view's paint is recolored as well.
        val segmentTitlePaint = monthNameTextView.paint.apply {
            color = colorSeparator
        }

        val segmentDecoration = BarChartSegmentDividerDecoration(
            context,
            this,
            segmentTitlePaint
        )

        barChartView.addItemDecoration(segmentDecoration)
    }

    /**
     * getOrNull gives null when the selected index is out of range, for example when there are no
     * items.
     */
    private fun getSelectedColumn(): BarChartColumnItem? =
        barChartView.run {
            items.getOrNull(selectedItem)
        }

    fun getSelectedDate(): LocalDate? = getSelectedColumn()?.let { selectedItem ->
        LocalDate.parse(selectedItem.id)
    }

    /**
     * If this view is laid out and no layout is pending, it acts now; otherwise the same steps run
     * once, on the next layout change.
     */
    fun setSelectedDate(selectedDate: LocalDate, animate: Boolean = true) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val prevSelectedDate = getSelectedDate()
            if (selectedDate != prevSelectedDate) {
                val selectedDateIso = selectedDate.format(DateTimeFormatter.ISO_DATE)

                // Binary search works only because the items are sorted ascending by id, and ISO
                // yyyy-MM-dd strings sort in date order. A null id compares as an empty string. A
                // date that is not in the list gives a negative result, and nothing is selected.
                val selectedItem = barChartView.items.binarySearch { it.id.orEmpty().compareTo(selectedDateIso) }

                if (selectedItem > -1) {
                    // The chart jumps without animation when nothing was selected before or when
                    // the caller turned animation off.
                    if (prevSelectedDate == null || !animate) {
                        barChartView.setSelectedItemImmediate(selectedItem)
                    } else {
                        barChartView.setSelectedItem(selectedItem)
                    }
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs for one layout only.
                    v.removeOnLayoutChangeListener(this)

                    val prevSelectedDate = getSelectedDate()
                    if (selectedDate != prevSelectedDate) {
                        val selectedDateIso = selectedDate.format(DateTimeFormatter.ISO_DATE)

                        val selectedItem = barChartView.items.binarySearch { it.id.orEmpty().compareTo(selectedDateIso) }

                        if (selectedItem > -1) {
                            if (prevSelectedDate == null || !animate) {
                                barChartView.setSelectedItemImmediate(selectedItem)
                            } else {
                                barChartView.setSelectedItem(selectedItem)
                            }
                        }
                    }
                }
            })
        }
    }

    private var monthDivisionMap: Map<Int, LocalDate> = emptyMap()

    /**
     * Scans from the given position up to the largest mapped position for the first entry whose
     * month differs; unmapped positions have a null month. If months run Jan, Jan, Feb at
     * positions 2, 3, 4, position 2 yields 4, and position 0 (unmapped) yields 2. Past the last
     * key the result is null.
     */
    override fun findNextSegmentStartPosition(position: Int): Int? {
        val maxPosition = monthDivisionMap.keys.maxOrNull() ?: -1

        return when {
            position <= maxPosition -> {
                val currentSegment = monthDivisionMap[position]?.month
                var nextSegmentPosition: Int? = null

                for (p in position..maxPosition) {
                    val pSegment = monthDivisionMap[p]?.month
                    if (currentSegment != pSegment) {
                        nextSegmentPosition = p
                        break
                    }
                }

                nextSegmentPosition
            }
            else -> null
        }
    }

    /**
     * Returns null when the position has no date or the month name is empty; otherwise the name
     * with its first letter capitalized.
     */
    @SuppressLint("DefaultLocale")
    override fun getSegmentName(position: Int): String? = monthDivisionMap[position].let { localDate ->
        localDate?.month?.getDisplayName()
            ?.takeIf { it.isNotEmpty() }
            ?.capitalize()
    }

    /**
     * Both arguments are kept as given: the price map only feeds the bubble text, and the item
     * list is what the chart shows.
     */
    fun setPrices(priceMap: Map<LocalDate, Long>, items: List<BarChartColumnItem>) {
        priceMapCache = priceMap.mapKeys { dateToPrice ->
            val date = dateToPrice.key
            date.format(DateTimeFormatter.ISO_DATE)
        }

        barChartView.setItems(items)

        // One-shot listener; it runs at the next global layout, after the chart has taken the new
        // items.
        barChartView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                barChartView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Keys are shifted by the number of offset items so they match adapter positions;
                // with three offset items, the first data column gets key 3.
                val localDates = barChartView.items.mapIndexed { index, item ->
                    (index + barChartView.offsetItems.size) to LocalDate.parse(item.id)
                }.toMap()

                monthDivisionMap = localDates
                // Redraws the dividers now that the map has changed.
                barChartView.invalidateItemDecorations()
            }
        })

        // Refreshes the bubble at once for the current selection, so it shows the price from the
        // new map.
        updateBubble(barChartView.selectedItem)
    }

    /**
     * Swaps the bubble's price text for a spinner while loading, and back again.
     */
    fun showProgress(show: Boolean) {
        priceLabel.apply {
            findViewById<ProgressBar>(CoreR.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
            findViewById<TextView>(CoreR.id.priceTextView).visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    fun updateBubble(position: Int) {
        val itemPosition = position

        // A position outside the items leaves the bubble as it is.
        val model = barChartView.items.getOrNull(itemPosition) ?: return

        // A date with no cached price counts as 0, which is shown below as an unknown price.
        val price = priceMapCache[model.id] ?: 0L

        // Positioning needs measured columns, so it waits for the chart's next layout if that has
        // not happened yet. The text and color below are set right away in both cases.
        if (ViewCompat.isLaidOut(barChartView) && !barChartView.isLayoutRequested) {
            bubbleMargin(itemPosition)
        } else {
            barChartView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    bubbleMargin(itemPosition)
                }
            })
        }

        val selectedIsAccent = model.isAccent
        // Zero or negative prices count as unknown.
        val isPriceUnknown = price <= 0L

        val labelText = if (isPriceUnknown) {
            // Некорректная цена - сообщаем об неопределённой цене
            resources.getString(CoreR.string.price_chart_unknown_price)
        } else {
            // Заданная цена, выводим с префиксом
            val priceText = PriceUtil.formatPriceWithCurrency(price, 1)
            "${resources.getString(CoreR.string.price_chart_price_prefix)} $priceText"
        }

        // Unknown prices take the unknown color whether or not the column is an accent; known
        // prices use the accent or highlight color.
        val bubbleColor = if (isPriceUnknown) {
            colorUnknownSelected
        } else {
            if (selectedIsAccent) colorAccent else colorHighlight
        }

        priceLabel.setText(labelText)
        priceLabel.setBubbleColor(bubbleColor)
    }

    private fun bubbleMargin(itemPosition: Int) {
        // Null when the column is not on screen; then the bubble is not moved.
        val selectedColumn = barChartView.findViewByPosition(itemPosition) as ViewGroup?

        if (selectedColumn != null) {
            // The column's drawn height is the span from its top visible child to its bottom
            // visible child.
            val maxColumnBottom = selectedColumn.childViews()
                .filter { it.visibility == View.VISIBLE }
                .maxOf { it.bottom }

            val minColumnTop = selectedColumn.childViews()
                .filter { it.visibility == View.VISIBLE }
                .minOf { it.top }

            val columnHeight = maxColumnBottom - minColumnTop

            // Puts the bubble above the column: with a 500 px chart, 200 px column, 40 px label
            // and 8 px margin, translationY is 252.
            val translationY = (barChartView.measuredHeight - columnHeight - priceLabel.measuredHeight - bubbleMarginBottom).toFloat()

            if (translationY != prevBubbleTranslationYValue) {
                // The first placement is instant; later moves animate over 100 ms.
                val duration = if (prevBubbleTranslationYValue == null) 0L else 100L

                // Cancels the move still in flight so that two animations never fight over
                // translationY.
                priceLabelAnimator?.cancel()

                prevBubbleTranslationYValue = translationY

                priceLabelAnimator = priceLabel.animate()
                    .setDuration(duration)
                    .translationY(translationY)
                    .apply {
                        start()
                    }
            }
        }
    }
}
