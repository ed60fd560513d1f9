/*
 * Restores the default sort type and then reapplies sort and filters, so that the reapplied
 * results use the default.
 */
package ru.cyvatix.screen.results.domain

import io.reactivex.functions.Action

// Reset action of ResetSortTypeInteractor
class ResetSortTypeAction(private val interactor: ResetSortTypeInteractor) : Action {
  override fun run() {
    interactor.resetSortingType.sortingTypeRepository.resetToDefault()
    interactor.searchDataRepository.applySortAndFilters()
  }
}
