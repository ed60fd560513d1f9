package com.ixdelia.ui.daterange

/**
 * One day cell of a date range grid. A cell left unfilled carries only isDynamicRange.
 */
data class PointInfo(
    val isDynamicRange: Boolean,
    val isWeekend: Boolean = false,
    val dayOfMonth: Int = 0,
    val isInRange: Boolean = false
)
