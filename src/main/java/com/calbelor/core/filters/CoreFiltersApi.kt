package com.calbelor.core.filters

/**
 * What the hotel filters core offers to the screens.
 */
interface CoreFiltersApi {

    fun filtersRepository(): FiltersRepository
}
