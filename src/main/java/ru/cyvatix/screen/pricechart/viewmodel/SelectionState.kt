/*
 * An immutable selection: a departure date, a nullable return date and a direct flag.
 */
package ru.cyvatix.screen.pricechart.viewmodel

import org.threeten.bp.LocalDate

data class SelectionState(
    val departureDate: LocalDate,
    val returnDate: LocalDate?,
    val isDirect: Boolean
)
