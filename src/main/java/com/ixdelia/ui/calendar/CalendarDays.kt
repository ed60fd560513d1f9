package com.ixdelia.ui.calendar

/**
 * For each first day of the week (Monday first), how many days further back a month's first row
 * starts than from Monday: the row then begins on that day of the week.
 */
val DAY_OFFSETS = intArrayOf(0, 6, 5, 4, 3, 2, 1)
