package com.ixdelia.ui.calendar.model

/**
 * How a date stands in the selection. The day views read the state by position: the first four
 * are the selected ends, RANGE_MIDDLE lies between them, and DEFAULT (the eighth) is drawn in
 * regular text. RANGE_OUTSIDE and SELECTION_BLOCKED are never given by the selectors here.
 */
enum class DateState {
    SELECTED_START,
    SELECTED_END,
    SELECTED_BOTH,
    SELECTED_SINGLE,
    RANGE_MIDDLE,
    RANGE_OUTSIDE,
    SELECTION_BLOCKED,
    DEFAULT
}
