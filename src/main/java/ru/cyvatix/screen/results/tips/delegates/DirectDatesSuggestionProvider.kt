package ru.cyvatix.screen.results.tips.delegates

import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * What the direct dates tip is made of (the tips provider makes it): the direct flights of the
 * route, how many direct tickets the results have, and the search params.
 */
class DirectDatesSuggestionProvider(
    val directFlightsRepository: AlternativeDirectFlightsRepository,
    val searchMetricsRepository: SearchMetricsRepository,
    val searchParamsRepository: SearchParamsRepository
)
