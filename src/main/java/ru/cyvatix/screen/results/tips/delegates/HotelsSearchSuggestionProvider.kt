package ru.cyvatix.screen.results.tips.delegates

import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * What the hotels tip is made of (the tips provider makes it): the destination of the search and
 * its city.
 */
class HotelsSearchSuggestionProvider(
    val searchParamsRepository: SearchParamsRepository,
    val blockingPlacesRepository: BlockingPlacesRepository
)
