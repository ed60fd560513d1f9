/*
 * An immutable holder for both city names, a roundtrip flag and an optional passenger-count hint.
 */
package ru.cyvatix.screen.pricechart.viewmodel

data class ScreenViewModel(
    val originCityName: String,
    val destinationCityName: String,
    val isRoundtrip: Boolean,
    val passengersCountHint: String?
)
