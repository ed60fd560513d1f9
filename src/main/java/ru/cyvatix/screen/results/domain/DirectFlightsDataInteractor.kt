package ru.cyvatix.screen.results.domain

import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository

/**
 * The direct flights of the searched route (schedule and prices), for the direct flights block of
 * the results.
 */
class DirectFlightsDataInteractor(val directFlightsRepository: AlternativeDirectFlightsRepository)
