/*
 * Picks the travel restrictions filter out of whichever head filter the filters repository
 * currently holds, for simple and open jaw searches.
 */
package ru.cyvatix.travelrestrictions

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import ru.cyvatix.repositories.filters.domain.openjaw.OpenJawHeadFilter
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter

class GetTravelRestrictionsFilterUseCaseV1Impl(
    private val filtersRepository: FiltersRepository
) : GetTravelRestrictionsFilterUseCase {

    override fun invoke(): SerializableFilterWithoutParams<*> {
        // Any other head filter type throws NotImplementedError naming its class, so a new search
        // type needs its own branch here before this use case is called for it.
        return when (val headFilter = filtersRepository.get()) {
            is SimpleSearchHeadFilter -> headFilter.travelRestrictionsReliableFilter
            is OpenJawHeadFilter -> headFilter.travelRestrictionsReliableFilter
            else -> throw NotImplementedError("Implement GetTravelRestrictionsFilterUseCaseV2Impl for ${headFilter::class.java.simpleName}")
        }
    }
}
