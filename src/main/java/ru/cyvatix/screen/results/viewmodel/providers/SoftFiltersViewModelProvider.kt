package ru.cyvatix.screen.results.viewmodel.providers

import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Whether the results need the soft filters note: the builder reads whether the last filtering was
 * soft (nearly matching tickets only) from the search data here.
 */
class SoftFiltersViewModelProvider(val searchDataRepository: SearchDataRepository)
