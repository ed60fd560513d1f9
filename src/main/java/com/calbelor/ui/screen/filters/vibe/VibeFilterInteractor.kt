/*
 * Turns each emission of the vibe filter group into a view model, with one item per child holding
 * its badge code, label and enabled flag, and flips children by code.
 */
package com.calbelor.ui.screen.filters.vibe

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.VibeFilters

import io.reactivex.Observable

class VibeFilterInteractor(filters: Filters) : VibeFilterContract.Interactor {

    val vibeFilters: VibeFilters = filters.vibeFilters

    override fun viewModel(): Observable<VibeFilterViewModel> {
        return vibeFilters.observe().map { group ->
            val items = group.childFilters.map { badge ->
                VibeFilterViewModel.Item(badge.badge.code, badge.badge.label, badge.isEnabled)
            }
            VibeFilterViewModel(items)
        }
    }

    override fun toggleItem(code: String) {
        // A code that matches no child is ignored.
        vibeFilters.childFilters.firstOrNull { it.badge.code == code }?.toggle()
    }

}
