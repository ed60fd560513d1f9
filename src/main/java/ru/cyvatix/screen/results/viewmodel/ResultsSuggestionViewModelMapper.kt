package ru.cyvatix.screen.results.viewmodel

import cyvatix.common.priceutils.PassengerPriceCalculator
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * What the results builder needs to turn the tips into cards: city names, the total price of the
 * passengers and the search params.
 */
class ResultsSuggestionViewModelMapper(
    val blockingPlacesRepository: BlockingPlacesRepository,
    val priceCalculator: PassengerPriceCalculator,
    val searchParamsRepository: SearchParamsRepository
)
