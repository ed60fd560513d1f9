/*
 * Reads the current head filter from the repository and returns its travel-restrictions reliable
 * filter for simple and open-jaw searches.
 */
package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.openjaw.OpenJawHeadFilter
import cyvatix.flights.search.filters.domain.filters.simple.SimpleSearchHeadFilter
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase

import kotlin.NotImplementedError

class GetTravelRestrictionsFilterUseCaseV2Impl(
    private val filtersRepository: FiltersRepository,
) : GetTravelRestrictionsFilterUseCase {

    override fun invoke(): SerializableFilterWithoutParams<*> {
        // The filter is read on each call, so the result always follows the repository's current
        // head filter.
        val headFilter = filtersRepository.get()
        // Any other head-filter type throws NotImplementedError naming that class. It is an Error,
        // not an Exception, so catch (e: Exception) blocks will not stop it.
        return when (headFilter) {
            is SimpleSearchHeadFilter -> headFilter.travelRestrictionsReliableFilter
            is OpenJawHeadFilter -> headFilter.travelRestrictionsReliableFilter
            else -> throw NotImplementedError("Implement GetTravelRestrictionsFilterUseCaseV2Impl for ${headFilter::class.java.simpleName}")
        }
    }
}
