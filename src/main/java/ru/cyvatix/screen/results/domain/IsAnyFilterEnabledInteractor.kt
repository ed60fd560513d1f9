package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.data.FiltersRepository

/**
 * Whether any filter of the results is on; the results presenter reads the filters from here.
 */
class IsAnyFilterEnabledInteractor(val filtersRepository: FiltersRepository)
