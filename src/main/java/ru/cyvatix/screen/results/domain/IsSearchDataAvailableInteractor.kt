package ru.cyvatix.screen.results.domain

import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Whether the results still have the search's data (it is dropped when the process dies); the
 * results presenter reads it from here.
 */
class IsSearchDataAvailableInteractor(val searchDataRepository: SearchDataRepository)
