package ru.cyvatix.screen.results.domain

import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Whether the results can offer the price calendar: not in the SDK, and only for simple (one way
 * or round trip) searches. The results presenter checks both from here.
 */
class IsPriceCalendarAvailableInteractor(
    val searchParamsRepository: SearchParamsRepository,
    val buildInfo: AppBuildInfo
)
