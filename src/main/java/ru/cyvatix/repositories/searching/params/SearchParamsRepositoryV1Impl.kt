/*
 * Keeps the parameters of the current search in two forms, the ones passed to set() and a variant
 * generated from them by SearchParamsUtils, and get() returns one of them according to
 * useMetropolySearchParams. set() must run before get(), because both params fields are lateinit
 * and reading them earlier throws.
 */
package ru.cyvatix.repositories.searching.params

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.utils.SearchParamsUtils

class SearchParamsRepositoryV1Impl(
    private val searchInfo: SearchInfo,
    private val blockingPlacesRepository: BlockingPlacesRepository
) : SearchParamsRepository {

    private lateinit var initialSearchParams: SearchParams
    private lateinit var metropolySearchParams: SearchParams
    override var useMetropolySearchParams: Boolean = false
    var departureCountry: String = ""

    override fun get(): SearchParams =
        if (useMetropolySearchParams) {
            metropolySearchParams
        } else {
            initialSearchParams
        }

    override val searchTimeOfLastSearch: Long
        get() = searchInfo.lastSearchFinishTime

    /**
     * Both variants are built from the same input in one call, so they always match.
     * departureCountry is looked up synchronously from the first segment's origin and falls back
     * to an empty string when the origin or country code is null; first() throws if there are no
     * segments.
     */
    fun set(initialSearchParams: SearchParams, useMetropolySearchParams: Boolean) {
        this.initialSearchParams = initialSearchParams
        this.metropolySearchParams = SearchParamsUtils.generateSearchParamsWithMetropolyAreaIatas(
            initialSearchParams
        )
        this.useMetropolySearchParams = useMetropolySearchParams
        departureCountry = blockingPlacesRepository.getPlaceForIataSync(
            initialSearchParams.segments.first().origin ?: ""
        ).countryCode ?: ""
    }
}
