/*
 * Groups a month header with the mutable list of week rows under it, as one CalendarViewItem.
 */
package com.ixdelia.ui.calendar.model

class MonthItem(header: MonthHeaderItem,
                val weeks: MutableList<WeekItem>
) : CalendarViewItem {

    val monthHeader: MonthHeaderItem = header

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthItem) return false

        if (monthHeader != other.monthHeader) return false
        // List equality is element by element through WeekItem.equals, and the hash follows the
        // list contents, so both change when weeks is edited.
        if (weeks != other.weeks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = monthHeader.hashCode()
        result = 31 * result + weeks.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonthItem(monthHeader=$monthHeader, weeks=$weeks)"
    }

}
