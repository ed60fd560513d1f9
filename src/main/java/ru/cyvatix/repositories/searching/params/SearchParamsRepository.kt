package ru.cyvatix.repositories.searching.params

import ru.cyvatix.core.search.params.SearchParams

/**
 * The parameters of the current (last started) flight search.
 */
interface SearchParamsRepository {

    fun get(): SearchParams

    /**
     * When true, get() gives the search widened to whole metropolitan areas (cities) instead of the
     * airports the user picked.
     */
    var useMetropolySearchParams: Boolean

    /**
     * When the last search finished.
     */
    val searchTimeOfLastSearch: Long
}
