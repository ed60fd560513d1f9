/*
 * Draws a divider drawable between hotel screen rows; on wide parents it indents the divider to
 * line up with a centred content column of fixed maximum width.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdelia.ui.recycler.decoration.DividerItemDecoration

import ru.cyvatix.core.R

class HotelDividerDecoration(
  context: Context
): DividerItemDecoration(
  1,
  checkNotNull(ContextCompat.getDrawable(context, R.drawable.hl_hotel_screen_divider))
) {

  val maxContentWidth = context.resources.getDimensionPixelSize(
    R.dimen.hl_wide_screen_content_width
  )

  override fun sideOffset(parent: RecyclerView): Int {
    // Example: a 1200 px parent with an 800 px limit gives 200 px on each side; a parent at or
    // below the limit gets 0.
    return if (parent.width > maxContentWidth) {
      (parent.width - maxContentWidth) / 2
    } else {
      0
    }
  }
}
