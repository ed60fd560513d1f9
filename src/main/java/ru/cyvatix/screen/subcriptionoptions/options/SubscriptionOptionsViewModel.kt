/*
 * Carries the loaded flexibility flag, which the fragment applies to its switch.
 */
package ru.cyvatix.screen.subcriptionoptions.options

data class SubscriptionOptionsViewModel(
    val isFlexibleSubscription: Boolean
)
