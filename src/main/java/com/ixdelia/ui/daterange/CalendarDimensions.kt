/*
 * Immutable value holding a week's starting x and y plus x and y step sizes.
 */
package com.ixdelia.ui.daterange

data class CalendarDimensions(
    val xWeekBegin: Float,
    val yWeekBegin: Float,
    val xStep: Float,
    val yStep: Float
)
