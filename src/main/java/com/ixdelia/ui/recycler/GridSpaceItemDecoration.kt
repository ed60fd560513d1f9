package com.ixdelia.ui.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.feature.profile.currency.CurrencyAdapter
import ru.cyvatix.core.R

/**
 * This class is compatible with justified grids. If you set your [GridLayoutManager] `spanSizeLookup`
 * to more than one, and the amount of items in some row is smaller than the `spanCount`, you'll get
 * a justified aligned last row and the offsets will be placed accordingly.
 *
 * Created with a [Context] it instead draws the horizontal dividers of a [CurrencyAdapter] list.
 */
class GridSpaceItemDecoration : RecyclerView.ItemDecoration {

  // 0: grid spacing, 1: currency list dividers
  private val type: Int
  // the grid layout manager in grid mode, the divider drawable in currency list mode
  private val layoutManagerOrDivider: Any
  private val verticalOffsetPx: Int
  private val horizontalOffsetPx: Int
  /**
   * Stays 0 unless the grid constructor is used.
   */
  private var spanCount: Int = 0

  constructor(
    gridLayoutManager: GridLayoutManager,
    verticalOffsetPx: Int,
    horizontalOffsetPx: Int
  ) : super() {
    type = 0
    this.layoutManagerOrDivider = gridLayoutManager
    this.verticalOffsetPx = verticalOffsetPx
    this.horizontalOffsetPx = horizontalOffsetPx
    // Read once, so a later spanCount change on the layout manager is not seen here.
    spanCount = gridLayoutManager.spanCount
  }

  constructor(context: Context) : super() {
    type = 1
    layoutManagerOrDivider = checkNotNull(ContextCompat.getDrawable(context, R.drawable.hl_horizontal_divider))
    // Using the divider's own height as the item gap makes the drawn divider fill that gap
    // exactly.
    verticalOffsetPx = layoutManagerOrDivider.intrinsicHeight
    // In list mode this is the gap left after the last highlighted item in place of a divider.
    horizontalOffsetPx = context.resources.getDimensionPixelOffset(R.dimen.hl_currency_offset)
  }

  fun drawDivider(canvas: Canvas, parent: RecyclerView) {
    val adapter = parent.adapter as CurrencyAdapter
    val lastHighlightPosition = adapter.highlightsCount - 1
    val lastPosition = adapter.itemCount - 1
    val left = parent.paddingLeft
    val dividerLeft = spanCount + left
    val right = parent.width - parent.paddingRight
    val divider = layoutManagerOrDivider as Drawable

    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val position = parent.getChildAdapterPosition(child)
      // No divider is drawn after the last highlighted item or after the last item. getItemOffsets
      // reserves no divider space there either.
      if (position != lastHighlightPosition && position != lastPosition) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Follows the child's translationY so the divider moves with animated items.
        val top = Math.round(ViewCompat.getTranslationY(child)) + child.bottom + params.bottomMargin
        val bottom = divider.intrinsicHeight + top
        // the part left of the divider is filled with white
        val paint = Paint()
        paint.color = Color.WHITE
        canvas.drawRect(left.toFloat(), top.toFloat(), dividerLeft.toFloat(), bottom.toFloat(), paint)
        divider.setBounds(dividerLeft, top, right, bottom)
        divider.draw(canvas)
      }
    }
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    when (type) {
      0 -> {
        // getSpanIndex and getSpanSize both take the adapter position.
        val adapterPosition = parent.getChildAdapterPosition(view)
        val firstPosition = 0
        val lastPosition = spanCount - 1

        // get the index of the item inside its row. This is based on the spanCount of the grid.
        // the position of the item inside its row is one of [0, spanCount-1], left to right.
        // If firstPosition or lastPosition then the item is placed on the edge of the grid, left or right respectively.
        val position: Int = (layoutManagerOrDivider as GridLayoutManager).spanSizeLookup.getSpanIndex(adapterPosition, spanCount)
        val firstInRow = (position == firstPosition)
        val lastInRow = (position == lastPosition)

        // An item spanning every column gets the full offset on its right side as well.
        val fullRow = layoutManagerOrDivider.spanSizeLookup.getSpanSize(adapterPosition) == spanCount

        // we use half the offset between 2 items plus some padding first/last if they
        // are in the first or last position of a row
        outRect.top = verticalOffsetPx
        // Rows are separated only by each item's top offset, so no extra space follows the last
        // row.
        outRect.bottom = 0

        // With horizontalOffsetPx 16, edges get 16 and inner sides get 8, so two neighbours are 16
        // apart, the same as the edges.
        outRect.left = if (firstInRow) {
          horizontalOffsetPx
        } else {
          horizontalOffsetPx / 2
        }

        outRect.right = if (lastInRow || fullRow) {
          horizontalOffsetPx
        } else {
          horizontalOffsetPx / 2
        }
      }
      else -> {
        val adapter = parent.adapter as CurrencyAdapter
        val lastHighlightPosition = adapter.highlightsCount - 1
        val lastPosition = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)
        // The last item keeps the zero offsets RecyclerView passes in.
        if (position != lastPosition) {
          outRect.set(0, 0, 0, if (position == lastHighlightPosition) horizontalOffsetPx else verticalOffsetPx)
        }
      }
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    when (type) {
      // Grid mode only sets offsets and draws nothing.
      1 -> drawDivider(c, parent)
      else -> super.onDraw(c, parent, state)
    }
  }
}
