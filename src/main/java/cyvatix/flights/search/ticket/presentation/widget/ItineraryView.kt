/*
 * Draws a vertical route: a line between two hollow circles at the top and bottom, with short
 * horizontal ticks for stops spaced evenly along it. setStopsCount stores the count and asks for a
 * relayout and redraw. onDraw reads the count on every pass, so that method is the only way to
 * change the picture.
 */
package cyvatix.flights.search.ticket.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.bruimafia.officialtickets.R

class ItineraryView(context: Context, set: AttributeSet?) : View(context, set, 0) {

    private var allStopsCount: Int = 0

    private val itineraryPointRadius: Int = context.resources.getDimensionPixelSize(R.dimen.itinerary_point_radius)
    private val itineraryPointStroke: Int = context.resources.getDimensionPixelSize(R.dimen.itinerary_point_stroke)
    private val itineraryStopWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.itinerary_stop_width)

    private val itineraryLineStrokeWidth =
        context.resources.getDimensionPixelSize(R.dimen.itinerary_line_width)
    private val itineraryStopStrokeWidth =
        context.resources.getDimensionPixelSize(R.dimen.itinerary_stop_height)

    private val itineraryWayPointPaint: Paint
    private val itineraryLinePaint: Paint
    private val itineraryStopPaint: Paint

    init {
        val itineraryWayPointStrokeColor = context.getColor(R.color.flight_way_point)
        val itineraryLineStrokeColor = context.getColor(R.color.flight_way_line)

        itineraryWayPointPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = itineraryPointStroke.toFloat()
                color = itineraryWayPointStrokeColor
            }
        itineraryLinePaint =
            Paint().apply {
                color = itineraryLineStrokeColor
                strokeWidth = itineraryLineStrokeWidth.toFloat()
            }
        itineraryStopPaint =
            Paint().apply {
                color = itineraryLineStrokeColor
                strokeWidth = itineraryStopStrokeWidth.toFloat()
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX: Float = (width / 2).toFloat()
        // topX and bottomX are vertical positions. The inset of 2 × radius + stroke puts the
        // line's ends where each circle's stroked ring ends: the centre sits at radius + stroke/2,
        // plus one more radius and half stroke.
        val topX: Float = (itineraryPointRadius * 2 + itineraryPointStroke).toFloat()
        val bottomX: Float = height - topX

        val paddedHeight: Float = bottomX - topX

        canvas.drawLine(centerX, topX, centerX, bottomX, itineraryLinePaint)

        if (allStopsCount > 0) {
            // Dividing into count + 1 gaps keeps ticks off the ends. For example, 2 stops over 90
            // px of line give gaps of 30, so ticks land at topX + 30 and topX + 60.
            val singleStopSpace: Float = paddedHeight / (allStopsCount + 1)
            for (i in 1..allStopsCount) {
                // Each tick is centred on the line and is itineraryStopWidth wide; its thickness
                // comes from the stop paint's stroke width.
                val start = centerX - itineraryStopWidth / 2f
                val end = centerX + itineraryStopWidth / 2f
                val y = (i) * singleStopSpace + topX

                canvas.drawLine(start, y, end, y, itineraryStopPaint)
            }
        }
        // Circle centres sit half a stroke plus a radius from the top and bottom edges, so the
        // stroked rings stay inside the view.
        canvas.drawCircle(
            (width / 2).toFloat(),
            itineraryPointRadius.toFloat() + itineraryPointStroke / 2f,
            itineraryPointRadius.toFloat(),
            itineraryWayPointPaint,
        )
        canvas.drawCircle(
            (width / 2).toFloat(),
            height - (itineraryPointRadius.toFloat() + itineraryPointStroke / 2f),
            itineraryPointRadius.toFloat(),
            itineraryWayPointPaint,
        )
    }

    /**
     * A count of zero or less draws no ticks, only the line and the two circles.
     */
    fun setStopsCount(count: Int) {
        allStopsCount = count
        requestLayout()
        invalidate()
    }
}
