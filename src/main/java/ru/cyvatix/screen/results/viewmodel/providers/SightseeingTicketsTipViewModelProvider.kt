package ru.cyvatix.screen.results.viewmodel.providers

import ru.cyvatix.repositories.searching.SearchMetricsRepository

/**
 * The sightseeing tickets tip of the results: the builder reads the count of tickets with a
 * sightseeing layover from the search metrics here.
 */
class SightseeingTicketsTipViewModelProvider(val searchMetricsRepository: SearchMetricsRepository)
