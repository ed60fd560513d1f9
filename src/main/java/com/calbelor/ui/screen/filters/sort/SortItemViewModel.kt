/*
 * Two states of a sort chip: Initialized carries enabled and pin flags, and NotInitialized carries
 * only a loading flag.
 */
package com.calbelor.ui.screen.filters.sort

sealed class SortItemViewModel {

    data class Initialized(
        val title: String,
        val enabled: Boolean,
        val showLocationPin: Boolean
    ) : SortItemViewModel()

    data class NotInitialized(
        val title: String,
        val isLoading: Boolean
    ) : SortItemViewModel()
}
