/*
 * Maps a day's selection state, its position in the week and the layout direction to one drawable
 * state attribute for the day cell. The date state is fetched once from the item's selector, and
 * both enum values are read only through their ordinals, so reordering either enum changes the
 * result. Ordinals 0 and 1 mirror each other: each one's left-to-right outcome is the other's
 * right-to-left outcome.
 */
package com.ixdelia.ui.calendar.view

import com.ixdelia.ui.calendar.model.DayItem
import ru.cyvatix.core.R

object DayStateConverter {
    // Branches follow the ordinals of the date state and of the day's position in its week.
    @JvmStatic
    fun convert(item: DayItem, isRtl: Boolean): Int {
        val dateState = item.dateSelector.getDateState(item.date)
        return when (dateState.ordinal) {
            // Example: ordinal 0, left-to-right, week position ordinal 2 gives the single
            // attribute, while week position ordinal 1 gives range_left.
            0 -> {
                if (isRtl) {
                    when (item.positionInWeek.ordinal) {
                        0, 3 -> R.attr.cdv_state_selected_single
                        else -> R.attr.cdv_state_selected_range_right
                    }
                } else {
                    when (item.positionInWeek.ordinal) {
                        2, 3 -> R.attr.cdv_state_selected_single
                        else -> R.attr.cdv_state_selected_range_left
                    }
                }
            }
            1 -> {
                if (isRtl) {
                    when (item.positionInWeek.ordinal) {
                        2, 3 -> R.attr.cdv_state_selected_single
                        else -> R.attr.cdv_state_selected_range_left
                    }
                } else {
                    when (item.positionInWeek.ordinal) {
                        0, 3 -> R.attr.cdv_state_selected_single
                        else -> R.attr.cdv_state_selected_range_right
                    }
                }
            }
            2 -> R.attr.cdv_state_selected_range_both
            3 -> R.attr.cdv_state_selected_single
            // Ordinal 4 ignores isRtl and picks the border variants at week positions 0 and 2 and
            // the standalone middle at 3.
            4 -> {
                when (item.positionInWeek.ordinal) {
                    0 -> R.attr.cdv_state_selected_range_middle_border_left
                    2 -> R.attr.cdv_state_selected_range_middle_border_right
                    3 -> R.attr.cdv_state_selected_range_middle_single
                    else -> R.attr.cdv_state_selected_range_middle
                }
            }
            else -> R.attr.cdv_state_selected_none
        }
    }
}
