/*
 * Item decoration for a bar chart whose columns run left to right; it draws a vertical line and a
 * name for each segment of columns. onDraw starts from the first attached child and asks
 * DataProvider which position begins the current or next named segment. It draws that segment's
 * divider pinned near the left edge, pushed left as the next segment's start approaches. It then
 * walks every later segment start and draws a divider at each one whose view is attached. Line
 * bottoms come from the top of each column's bar view in RecyclerView coordinates.
 */
package cyvatix.common.ui.widget.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R
import kotlin.math.min

class BarChartSegmentDividerDecoration(
    context: Context,
    private val headerHelper: DataProvider,
    private val textPaint: TextPaint
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    private val spaceTop = context.resources.getDimension(R.dimen.barchart_segment_divider_margin_top)
    private val spaceBottom = context.resources.getDimension(R.dimen.barchart_segment_divider_margin_bottom)
    private val labelSpace = context.resources.getDimension(R.dimen.barchart_segment_divider_margin_end)
    private val lineWidth = context.resources.getDimension(R.dimen.barchart_segment_divider_line_width)
    /**
     * Divider lines reuse the label text colour.
     */
    private val dividerPaint = Paint().apply {
        color = textPaint.color
        strokeWidth = lineWidth
        style = Paint.Style.STROKE
    }

    /**
     * The line runs from spaceTop down to spaceBottom above the given bottom, with the label to
     * its right at a baseline one text size below the top.
     */
    private fun drawDivider(
        canvas: Canvas,
        xOffset: Float,
        bottom: Float,
        segmentName: String
    ) {
        canvas.drawLine(
            xOffset,
            spaceTop,
            xOffset,
            bottom - spaceBottom,
            dividerPaint
        )
        canvas.drawText(
            segmentName,
            xOffset + labelSpace,
            textPaint.textSize,
            textPaint
        )
    }

    private fun RecyclerView.findViewForAdapterPosition(position: Int) =
        findViewHolderForAdapterPosition(position)?.itemView

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAt(0)
            ?.let(parent::getChildAdapterPosition)
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?.let { topViewAdapterPosition ->
                val topView = parent.findViewForAdapterPosition(topViewAdapterPosition)
                    ?: return

                // A blank name means the top column is inside an unnamed stretch, so the first
                // label belongs to the next segment start; if there is none, nothing is drawn.
                val firstSegmentStartPosition = if (headerHelper.getSegmentName(topViewAdapterPosition).isNullOrBlank()) {
                    headerHelper.findNextSegmentStartPosition(topViewAdapterPosition)
                        ?: return
                } else {
                    topViewAdapterPosition
                }

                val segmentName = headerHelper.getSegmentName(firstSegmentStartPosition)
                    ?: return

                val nextSegmentStartPosition = headerHelper.findNextSegmentStartPosition(firstSegmentStartPosition)
                val nextSegmentStartView = nextSegmentStartPosition?.let { parent.findViewForAdapterPosition(it) }
                // Room needed left of the next segment's start: two label margins, the line width
                // and the label text width.
                val xOffsetMax = 2 * labelSpace + lineWidth
                val firstXOffset = xOffsetMax + textPaint.measureText(segmentName)
                topView.findViewById<View>(R.id.columnValueView).getDrawingRect(bounds)
                parent.offsetDescendantRectToMyCoords(topView.findViewById(R.id.columnValueView), bounds)

                val offset = bounds.top.toFloat()
                if (nextSegmentStartView != null) {
                    // Keeps the sticky label at labelSpace until the next segment's view comes
                    // within firstXOffset of it, then slides it left; e.g. labelSpace 8,
                    // firstXOffset 60 and next view at x 50 give offset -10.
                    drawDivider(c, min(labelSpace, nextSegmentStartView.x - firstXOffset), offset, segmentName)
                } else {
                    drawDivider(c, labelSpace, offset, segmentName)
                }

                var currentSegmentPosition: Int? = nextSegmentStartPosition
                while (currentSegmentPosition != null) {
                    val currentSegmentName = headerHelper.getSegmentName(currentSegmentPosition)
                    if (currentSegmentName != null) {
                        parent.findViewForAdapterPosition(currentSegmentPosition)?.let { position ->
                            position.findViewById<View>(R.id.columnValueView).getDrawingRect(bounds)
                            parent.offsetDescendantRectToMyCoords(position.findViewById(R.id.columnValueView), bounds)

                            // Dividers for later segments sit at their bar's left edge but never
                            // left of labelSpace.
                            drawDivider(c, bounds.left.toFloat().coerceAtLeast(labelSpace), bounds.top.toFloat(), currentSegmentName)
                        }
                    }

                    currentSegmentPosition = headerHelper.findNextSegmentStartPosition(currentSegmentPosition)
                }
            }
    }

    interface DataProvider {
        fun getSegmentName(position: Int): String?
        fun findNextSegmentStartPosition(itemPosition: Int): Int?
    }
}
