package com.calbelor.ui.view.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * One month of the calendar picker; label is its display title.
 */
data class MonthDescriptor(
    val month: Month,
    val year: Int,
    val date: LocalDate,
    val label: String,
)
