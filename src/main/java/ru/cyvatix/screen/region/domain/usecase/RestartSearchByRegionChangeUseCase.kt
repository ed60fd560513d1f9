package ru.cyvatix.screen.region.domain.usecase

import ru.cyvatix.constants.SearchSource
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.search.SearchDashboard

/**
 * Starts the current search again, so its prices come for the new region.
 */
class RestartSearchByRegionChangeUseCase(
    private val searchDashboard: SearchDashboard,
    private val searchParamsRepository: SearchParamsRepository
) {

    operator fun invoke() {
        searchDashboard.startSearch(searchParamsRepository.get(), SearchSource.SettingsRegion)
    }
}
