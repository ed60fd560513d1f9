/*
 * When RxJava runs this Action, it resets the filters repository and then clears the stored filter
 * presets, both reached through the interactor's ResetFiltersAndPresetsUseCase.
 */
package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase
import io.reactivex.functions.Action

// Reset action of ResetFiltersInteractor
class ResetFiltersAction(private val interactor: ResetFiltersInteractor) : Action {
  override fun run() {
    val resetFiltersAndPresets: ResetFiltersAndPresetsUseCase = interactor.resetFiltersAndPresets
    resetFiltersAndPresets.filtersRepository.get().reset()
    resetFiltersAndPresets.clearFilterPresets.repository.clear()
  }
}
