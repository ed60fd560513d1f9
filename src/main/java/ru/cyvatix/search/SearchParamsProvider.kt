/*
 * Builds a new SearchParams from the given params with the search source applied, then records it
 * on the manager. It sets the metropolis flag, updates the repository, saves the params to storage
 * by search kind and stores whether the last search was complex. It returns the new params.
 */
package ru.cyvatix.search

import androidx.core.content.edit

import kotlin.jvm.functions.Function0

import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.SearchParams

class SearchParamsProvider(
    val manager: SearchManager,
    val searchParams: SearchParams?,
    val source: SearchSource,
) : Function0<SearchParams> {
    override fun invoke(): SearchParams {
        return manager.run {
            val newSearchParams = SearchParams.Builder()
                .copyFromExistedSearchParams(searchParams)
                .source(source.searchParamsSource)
                .build()
            // metropolis search: no segment points to a specific airport
            isMetropolis = newSearchParams.segments.none { it.originTypeString == "airport" || it.destinationTypeString == "airport" }
            // Type 1 counts as complex and selects open-jaw storage below; any other type is saved
            // as a simple search.
            val isComplexSearch = newSearchParams.getType() == 1
            searchParamsRepositoryV1Impl.set(newSearchParams, isMetropolis)
            if (isComplexSearch) {
                searchParamsStorage.saveOpenJawSearchParams(newSearchParams, true)
            } else {
                searchParamsStorage.saveSimpleSearchParams(newSearchParams, true)
            }

            preferences.edit { putBoolean("last_search_is_complex", isComplexSearch) }
            newSearchParams
        }
    }
}
