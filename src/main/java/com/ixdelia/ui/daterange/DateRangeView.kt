/*
 * Turns a matrix of day cells into a drawn mini calendar. prepareDrawing turns the view size and
 * the matrix into cell steps and one rounded band per run of in-range days, and caches both in
 * dimensions and rangeBands. onSizeChanged calls it for each new size, and onDraw only reads that
 * cache. onMeasure asks for square cells of a fixed dp size, so the preferred height grows with
 * maxWeeksCount. After a new matrix is assigned at an unchanged size, prepareDrawing has to run
 * again before the next draw.
 */
package com.ixdelia.ui.daterange

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils

/**
 * Small calendar grid of [maxWeeksCount] week rows by seven weekday columns (Monday first).
 * The caller fills [pointsInfoMatrix] (indexed `[week][weekday]`), then calls [prepareDrawing]
 * and `invalidate()`. Days of the range sit on a rounded band per week row; weekend days are
 * drawn in the secondary text colour, cells with day 0 (collapsed weeks) as a dot, cells without
 * a day nothing.
 */
class DateRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Number of week rows of the grid. */
    var maxWeeksCount: Int = DEFAULT_WEEKS_COUNT
        set(value) {
            // A value of 0 or below becomes 1, so the grid always has at least one row to size.
            field = value.coerceAtLeast(1)
            // onMeasure gives one cell of height per week row, so the view has to be measured
            // again.
            requestLayout()
        }

    /** Cells of the grid, `[week][weekday]`; null draws an empty grid. */
    var pointsInfoMatrix: Array<Array<PointInfo>>? = null

    /**
     * Changed only through setShouldDisplayShadow.
     */
    private var shouldDisplayShadow = true

    private val density = resources.displayMetrics.density

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // Text size is in sp, so it follows the user's font scale, while cells, insets and dots
        // use the dp density.
        textSize = TEXT_SIZE_SP * resources.displayMetrics.scaledDensity
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * Colours are resolved from the theme once, at construction, and are not read again later.
     */
    private val primaryTextColor = themeColor(android.R.attr.textColorPrimary, Color.BLACK)
    private val secondaryTextColor = themeColor(android.R.attr.textColorSecondary, Color.GRAY)
    private val rangeColor = themeColor(android.R.attr.colorAccent, Color.rgb(0x21, 0x96, 0xF3))
    private val rangeTextColor = Color.WHITE

    /**
     * Both steps stay zero until the first prepareDrawing, and onDraw draws nothing while a step
     * is zero.
     */
    private var dimensions = CalendarDimensions(0f, 0f, 0f, 0f)
    /**
     * One rectangle per run of consecutive in-range cells in a row; each prepareDrawing rebuilds
     * the list.
     */
    private val rangeBands = ArrayList<RectF>()

    init {
        rangePaint.color = rangeColor
        shadowPaint.color = ColorUtils.setAlphaComponent(Color.BLACK, SHADOW_ALPHA)
        dotPaint.color = secondaryTextColor
    }

    /** Draws (or not) a soft shadow under the range bands, e.g. off in night mode. */
    fun setShouldDisplayShadow(shouldDisplay: Boolean) {
        // Redraws only when the flag actually changes.
        if (shouldDisplayShadow != shouldDisplay) {
            shouldDisplayShadow = shouldDisplay
            invalidate()
        }
    }

    /** Measures the cells for the current size and collects the range band of every week row. */
    fun prepareDrawing() {
        // Clamped at zero when the padding exceeds the view size, so the steps never turn
        // negative.
        val contentWidth = (width - paddingLeft - paddingRight).toFloat().coerceAtLeast(0f)
        val contentHeight = (height - paddingTop - paddingBottom).toFloat().coerceAtLeast(0f)
        // A non-empty matrix sets the row count, overriding maxWeeksCount; a null or empty one
        // falls back to it. Example: 224 px of content width gives 32 px per column.
        val weeks = pointsInfoMatrix?.size?.takeIf { it > 0 } ?: maxWeeksCount
        val xStep = contentWidth / DAYS_IN_WEEK
        val yStep = contentHeight / weeks
        dimensions = CalendarDimensions(paddingLeft.toFloat(), paddingTop.toFloat(), xStep, yStep)

        rangeBands.clear()
        val matrix = pointsInfoMatrix ?: return
        val inset = BAND_INSET_DP * density
        matrix.forEachIndexed { week, days ->
            var first = -1
            // The loop runs to days.size inclusive, and that extra index counts as out of range,
            // so a run that reaches the row's last day still closes. Example: if days 4 to 6 are
            // in range, first becomes 4, and at index 7 a band spans from column 4 to the right
            // edge of column 6.
            for (day in 0..days.size) {
                val inRange = day < days.size && days[day].isInRange
                if (inRange && first < 0) {
                    first = day
                } else if (!inRange && first >= 0) {
                    // The band is shrunk by the inset on every side, for example by 2 px at
                    // density 2.
                    val top = dimensions.yWeekBegin + week * yStep
                    rangeBands += RectF(
                        dimensions.xWeekBegin + first * xStep + inset,
                        top + inset,
                        dimensions.xWeekBegin + day * xStep - inset,
                        top + yStep - inset
                    )
                    first = -1
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: at density 2 a cell is 32 px, so six rows want 224 by 192 px plus padding;
        // resolveSize lets the parent's constraints win over this.
        val cell = (CELL_SIZE_DP * density).toInt()
        val desiredWidth = cell * DAYS_IN_WEEK + paddingLeft + paddingRight
        val desiredHeight = cell * maxWeeksCount + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the cached steps and bands matched to the new size.
        prepareDrawing()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val matrix = pointsInfoMatrix ?: return
        val (xBegin, yBegin, xStep, yStep) = dimensions
        // Skips drawing until a layout has given the grid a size.
        if (xStep <= 0f || yStep <= 0f) return

        // The corner radius is half the smaller cell step, which rounds off the ends of each band.
        val radius = minOf(xStep, yStep) / 2f
        if (shouldDisplayShadow) {
            val offset = SHADOW_OFFSET_DP * density
            rangeBands.forEach { band ->
                canvas.save()
                // Each shadow is its band shifted down by the offset; save and restore keep that
                // shift from reaching later drawing.
                canvas.translate(0f, offset)
                canvas.drawRoundRect(band, radius, radius, shadowPaint)
                canvas.restore()
            }
        }
        // Bands are drawn after their shadows and before the numbers, so they cover the shadows
        // and sit under the text.
        rangeBands.forEach { band -> canvas.drawRoundRect(band, radius, radius, rangePaint) }

        // ascent is negative, so this is the distance from the baseline to the middle of the text;
        // subtracting it centres the digits on cy.
        val textOffset = (textPaint.descent() + textPaint.ascent()) / 2f
        val dotRadius = DOT_RADIUS_DP * density
        matrix.forEachIndexed { week, days ->
            days.forEachIndexed { day, point ->
                val cx = xBegin + day * xStep + xStep / 2f
                val cy = yBegin + week * yStep + yStep / 2f
                // A positive day draws its number, day 0 draws a dot only when isFilled, and any
                // other cell draws nothing.
                when {
                    point.dayOfMonth > 0 -> {
                        textPaint.color = when {
                            // Being in the range wins over being a weekend, because the number
                            // sits on the band.
                            point.isInRange -> rangeTextColor
                            point.isWeekend -> secondaryTextColor
                            else -> primaryTextColor
                        }
                        canvas.drawText(point.dayOfMonth.toString(), cx, cy - textOffset, textPaint)
                    }
                    isFilled(point) -> {
                        // The dot colour is set for each dot, since in-range dots sit on the band.
                        dotPaint.color = if (point.isInRange) rangeTextColor else secondaryTextColor
                        canvas.drawCircle(cx, cy, dotRadius, dotPaint)
                    }
                }
            }
        }
    }

    /** An unfilled cell carries only isDynamicRange; any other flag marks a filled one. */
    private fun isFilled(point: PointInfo): Boolean = point != PointInfo(point.isDynamicRange)

    private fun themeColor(@AttrRes attr: Int, fallback: Int): Int {
        val value = TypedValue()
        // Falls back when the theme lacks the attribute.
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        // A resource reference is loaded as a colour state list and its default colour is used; a
        // missing resource gives the fallback.
        return if (value.resourceId != 0) {
            try {
                androidx.core.content.ContextCompat.getColorStateList(context, value.resourceId)
                    ?.defaultColor ?: fallback
            } catch (e: android.content.res.Resources.NotFoundException) {
                fallback
            }
        } else if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // A literal colour in the theme is used as it is.
            value.data
        } else {
            // Any other value type gives the fallback.
            fallback
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val DEFAULT_WEEKS_COUNT = 6
        const val CELL_SIZE_DP = 16f
        const val TEXT_SIZE_SP = 9f
        const val BAND_INSET_DP = 1f
        const val SHADOW_OFFSET_DP = 1.5f
        const val SHADOW_ALPHA = 0x33
        const val DOT_RADIUS_DP = 1.5f
    }
}
