/*
 * Selected dates with a direct-checked flag and a nullable formatted price string.
 */
package ru.cyvatix.screen.pricechart.viewmodel

import org.threeten.bp.LocalDate

data class SelectionViewModel(
    val departureDate: LocalDate,
    val returnDate: LocalDate?,
    val isDirectChecked: Boolean,
    val formattedPrice: String?
)
