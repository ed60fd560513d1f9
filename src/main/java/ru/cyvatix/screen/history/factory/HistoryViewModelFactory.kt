package ru.cyvatix.screen.history.factory

import cyvatix.common.places.service.repository.PlacesRepository

/**
 * What the history rows are built with: the places database, for the names of the searched
 * places.
 */
class HistoryViewModelFactory(val placesRepository: PlacesRepository)
