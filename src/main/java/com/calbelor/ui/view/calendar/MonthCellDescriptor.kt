package com.calbelor.ui.view.calendar

import org.threeten.bp.LocalDate

/**
 * One day cell of the calendar picker. Selection and range state change as the user picks dates;
 * a highlighted cell is the inactive first day (the minimum date shown but not choosable as a start);
 * rangeValid is false for the days of a selected range past its 31-day limit.
 */
class MonthCellDescriptor(
    val date: LocalDate,
    val isCurrentMonth: Boolean,
    val isSelectable: Boolean,
    var isSelected: Boolean,
    val isToday: Boolean,
    val isHighlighted: Boolean,
    val value: Int,
    var rangeState: RangeState,
    var rangeValid: Boolean,
) {
    val isInactive: Boolean get() = isHighlighted

    enum class RangeState {
        NONE, FIRST, MIDDLE, LAST, SINGLE
    }

    override fun toString(): String =
        "MonthCellDescriptor(date=$date, value=$value, isCurrentMonth=$isCurrentMonth, isSelected=$isSelected, " +
            "isToday=$isToday, isSelectable=$isSelectable, isHighlighted=$isHighlighted, rangeState=$rangeState)"
}
