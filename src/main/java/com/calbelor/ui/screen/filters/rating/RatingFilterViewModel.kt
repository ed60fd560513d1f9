/*
 * Rating filter state: not yet initialized, or initialized with an enabled flag and minimum
 * rating.
 */
package com.calbelor.ui.screen.filters.rating

sealed class RatingFilterViewModel {
    object NotInitialized : RatingFilterViewModel()
    data class Initialized(val isEnabled: Boolean, val minRating: Int) : RatingFilterViewModel()
}
