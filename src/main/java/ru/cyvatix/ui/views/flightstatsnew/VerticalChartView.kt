/*
 * Draws a list of rows, each an aircraft title above a colored round-capped bar with a percent
 * label in the same color after it. Each bar's length is its item's frequency share of the view
 * width. fraction scales bar lengths and labels, and the animator from createAppearanceAnimator
 * drives it through VerticalChartViewAppearanceListener. Sizes are read from resources once in
 * init. setData swaps the rows, and onMeasure sets the height from their count.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import cyvatix.common.ui.util.getColor
import ru.cyvatix.utils.AndroidUtils
import ru.bruimafia.officialtickets.R

class VerticalChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val marginBetweenAircraftTitles: Int
    private val aircraftTitleTextSize: Int
    private val frequencyLineHeight: Int
    private val frequencyLineMarginTop: Int
    /**
     * Scale applied to every bar and percent. Until an animator writes it, bars and labels show
     * one percent of their value.
     */
    var fraction = 0.01f
    /**
     * Indexed by row in onDraw, so a list passed to setData with more items than this array
     * throws.
     */
    private val colors = context.resources.getIntArray(ru.cyvatix.core.R.array.vertical_chart_colors)
    private var parts: List<ChartItem> = emptyList()

    private var frequencyLinePaint: Paint
    private var aircraftTitleSizeRect = Rect()
    private val aircraftTitleTextPaint: Paint
    private var frequencyPercentSizeRect = Rect()
    private val frequencyPercentTextPaint: Paint

    init {

        marginBetweenAircraftTitles = context.resources.getDimensionPixelSize(R.dimen.vertical_chart_margin_between_aircraft_titles)
        aircraftTitleTextSize = context.resources.getDimensionPixelSize(R.dimen.vertical_chart_label_aircraft_text_size)
        frequencyLineHeight = context.resources.getDimensionPixelSize(R.dimen.vertical_chart_frequency_line_height)
        frequencyLineMarginTop = context.resources.getDimensionPixelSize(R.dimen.vertical_chart_frequency_line_margin_top)
        val frequencyPercentTextSize = context.resources.getDimensionPixelSize(R.dimen.vertical_chart_label_percent_text_size)

        frequencyLinePaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            isFilterBitmap = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = frequencyLineHeight.toFloat()
        }

        aircraftTitleTextPaint = Paint().apply {
            isAntiAlias = true
            color = getColor(ru.cyvatix.core.R.color.text_primary)
            textSize = aircraftTitleTextSize.toFloat()
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textAlign = Paint.Align.LEFT
        }

        frequencyPercentTextPaint = Paint().apply {
            isAntiAlias = true
            textSize = frequencyPercentTextSize.toFloat()
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        // Bounds of "100%" are measured once. The percent width reserves room for labels next to
        // bars, the percent height centers them, and the title height feeds onMeasure.
        aircraftTitleTextPaint.getTextBounds("100%", 0, 4, aircraftTitleSizeRect)
        frequencyPercentTextPaint.getTextBounds("100%", 0, 4, frequencyPercentSizeRect)
    }

    /**
     * frequency is read as a 0 to 1 share of the width; at full fraction, 0.4 gives a bar to 40
     * percent of the width and the label "40%".
     */
    data class ChartItem(
            val titlePlane: String,
            val frequency: Float
    )

    /**
     * A fresh 0 to 1 float animator that drives fraction, so the bars and percents grow in. It
     * has the same 1500 ms ease-in-out timing as the punctuality views and is not started here.
     */
    fun createAppearanceAnimator(): ValueAnimator =
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener(VerticalChartViewAppearanceListener(this@VerticalChartView))
            duration = 1500L
            interpolator = AccelerateDecelerateInterpolator()
        }

    /**
     * Only swaps the list; nothing here asks for a new measure or draw.
     */
    fun setData(values: List<ChartItem>) {
        parts = values
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The first title's baseline sits one text size down; each row then steps by
        // marginBetweenAircraftTitles.
        var currentY = aircraftTitleTextSize.toFloat()
        parts.forEachIndexed { index, verticalChartItem ->
            frequencyLinePaint.color = colors[index]
            frequencyPercentTextPaint.color = colors[index]

            canvas.drawText(
                    verticalChartItem.titlePlane,
                    0f,
                    currentY,
                    aircraftTitleTextPaint
            )

            // Width 1000, frequency 0.4 and fraction 0.5 put the bar end at 200.
            var lineCoordinateXEnd = width * verticalChartItem.frequency * fraction

            val lineCoordinateYStart = currentY + frequencyLineMarginTop
            val lineCoordinateYEnd = lineCoordinateYStart
            // Starting half a stroke in keeps the round cap from being cut at the left edge.
            val lineCoordinateXStart = frequencyLineHeight / 2f
            val maxPercent = frequencyPercentSizeRect.width() + frequencyLineMarginTop
            val maxFrequencyLineWidth = width * verticalChartItem.frequency - maxPercent

            // Bars shorter than a label grow by half a stroke. Bars near the right edge are cut to
            // the full, unanimated length minus the label room, which does not follow fraction.
            // Example: width 1000, label 60, margin 10, frequency 1 gives an end of 1000, which
            // passes 880, so the end becomes 930.
            if (lineCoordinateXEnd < frequencyPercentSizeRect.width()) {
                lineCoordinateXEnd += frequencyLineHeight / 2f
            } else if (lineCoordinateXEnd >= width - frequencyPercentSizeRect.width() * 2) {
                lineCoordinateXEnd = maxFrequencyLineWidth
            }

            canvas.drawLine(
                    lineCoordinateXStart,
                    lineCoordinateYStart,
                    lineCoordinateXEnd,
                    lineCoordinateYEnd,
                    frequencyLinePaint
            )

            // The label is centered one label width past the bar end: 990 in that example.
            val x = lineCoordinateXEnd + frequencyPercentSizeRect.width()
            // A baseline half a label height below the bar's y centers the text on the bar;
            // frequency 0.4 at fraction 0.5 reads "20%".
            canvas.drawText(
                    "${(100 * verticalChartItem.frequency * fraction).toInt()}%",
                    x,
                    currentY + frequencyPercentSizeRect.height() / 2 + frequencyLineMarginTop,
                    frequencyPercentTextPaint
            )

            // Rows are a fixed distance apart, whatever the title or bar height.
            currentY += marginBetweenAircraftTitles
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is bar height plus title height per row, ignoring the height spec. An empty list
        // gives 0; 3 rows of 8 + 30 give 114.
        val height = (frequencyLineHeight + aircraftTitleSizeRect.height()) * parts.size
        setMeasuredDimension(measuredWidth, height)
    }

}
