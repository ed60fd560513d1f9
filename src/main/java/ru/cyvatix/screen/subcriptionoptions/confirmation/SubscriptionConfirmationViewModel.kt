/*
 * Immutable screen state that the mapper builds and the presenter binds, with returnDate null for
 * single-segment searches.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

data class SubscriptionConfirmationViewModel(
    val originCityName: String?,
    val destinationCityName: String?,
    val isComplex: Boolean,
    val departDate: String?,
    val returnDate: String?,
    val isFlexibleSubscription: Boolean
)
