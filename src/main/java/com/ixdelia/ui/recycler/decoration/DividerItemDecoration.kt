/*
 * Draws a drawable divider after each RecyclerView item except the adapter's last, along the
 * bottom edge in vertical lists or the right edge in horizontal ones. getItemOffsets reserves the
 * divider's intrinsic height or width for exactly the items onDraw paints, since both go through
 * conditionsToDrawSucceed, so a subclass narrowing canDraw changes spacing and drawing together.
 * sideOffset lets subclasses inset both ends of every divider.
 */
package com.ixdelia.ui.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] after every item except the last one.
 * The [RecyclerView] is passed to the [canDraw] method so subclasses can decide per item.
 * */
open class DividerItemDecoration(
  private val orientation: Int,
  private val divider: Drawable
) : RecyclerView.ItemDecoration() {

  /**
   * Reused scratch rect for each child's decorated bounds, so no allocation happens per child per
   * frame.
   */
  private val bounds = Rect()

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.layoutManager == null) {
      return
    }
    // Orientation values other than HORIZONTAL or VERTICAL draw nothing.
    when (orientation) {
      DividerItemDecoration.HORIZONTAL -> drawHorizontal(c, parent)
      DividerItemDecoration.VERTICAL -> drawVertical(c, parent)
    }
  }

  private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
    canvas.save()
    val left = parent.paddingLeft + sideOffset(parent)
    val right = parent.width - parent.paddingRight - sideOffset(parent)
    // Clipping to the padded, inset area keeps dividers off the padding while items scroll under
    // it.
    canvas.clipRect(left, parent.paddingTop, right,
      parent.height - parent.paddingBottom)

    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      parent.getDecoratedBoundsWithMargins(child, bounds)

      // The divider fills the bottom strip reserved by getItemOffsets and follows the child's
      // translationY during item animations.
      val bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child))
      val top = bottom - divider.intrinsicHeight
      divider.setBounds(left, top, right, bottom)
      if (conditionsToDrawSucceed(parent, child)) {
        divider.draw(canvas)
      }
    }
    canvas.restore()
  }

  private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
    canvas.save()
    val top: Int
    val bottom: Int
    // With clipToPadding off, the divider spans the full height minus sideOffset and no clip is
    // applied.
    if (parent.clipToPadding) {
      top = parent.paddingTop + sideOffset(parent)
      bottom = parent.height - parent.paddingBottom - sideOffset(parent)
      canvas.clipRect(parent.paddingLeft, top,
        parent.width - parent.paddingRight, bottom)
    } else {
      top = sideOffset(parent)
      bottom = parent.height - sideOffset(parent)
    }

    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
      val right = bounds.right + Math.round(ViewCompat.getTranslationX(child))
      val left = right - divider.intrinsicWidth
      divider.setBounds(left, top, right, bottom)
      if (conditionsToDrawSucceed(parent, child)) {
        divider.draw(canvas)
      }
    }
    canvas.restore()
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Uses the same test as drawing; with 5 items, position 4 gets an empty rect and no divider.
    if (!conditionsToDrawSucceed(parent, view)) {
      outRect.setEmpty()
    } else {
      when (orientation) {
        DividerItemDecoration.HORIZONTAL -> outRect.set(0, 0, divider.intrinsicWidth, 0)
        DividerItemDecoration.VERTICAL -> outRect.set(0, 0, 0, divider.intrinsicHeight)
      }
    }
  }

  private fun conditionsToDrawSucceed(parent: RecyclerView, view: View): Boolean {
    val position = parent.getChildAdapterPosition(view)
    val adapterCount = parent.adapter?.itemCount ?: 0

    return position != adapterCount - 1 && canDraw(parent, view)
  }

  /**
   * Override to drop both the divider and its spacing for particular items.
   */
  open fun canDraw(parent: RecyclerView, view: View): Boolean = true

  /**
   * Pixels trimmed from both ends of every divider: horizontally for vertical lists, vertically
   * for horizontal ones.
   */
  open fun sideOffset(parent: RecyclerView): Int = 0

  companion object {
    const val HORIZONTAL = LinearLayout.HORIZONTAL
    const val VERTICAL = LinearLayout.VERTICAL
  }
}
