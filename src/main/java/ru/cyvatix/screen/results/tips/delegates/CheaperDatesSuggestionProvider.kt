package ru.cyvatix.screen.results.tips.delegates

import cyvatix.common.priceutils.PassengerPriceCalculator
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor

/**
 * What the cheaper dates tip is made of (the tips provider makes it): the alternatives of the
 * search, its cheapest price and its params.
 */
class CheaperDatesSuggestionProvider(
    val alternativeFlightInteractor: AlternativeFlightInteractor,
    val priceCalculator: PassengerPriceCalculator,
    val searchMetricsRepository: SearchMetricsRepository,
    val searchParamsRepository: SearchParamsRepository
)
