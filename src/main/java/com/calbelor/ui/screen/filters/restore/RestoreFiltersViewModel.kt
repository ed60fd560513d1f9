/*
 * Restore-filters state: disabled (possibly loading), or initialized and ready.
 */
package com.calbelor.ui.screen.filters.restore

sealed class RestoreFiltersViewModel {
    data class NotInitialized(val isLoading: Boolean) : RestoreFiltersViewModel()
    object Initialized : RestoreFiltersViewModel()
}
