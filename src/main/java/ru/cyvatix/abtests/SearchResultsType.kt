package ru.cyvatix.abtests

import com.ixdelia.utils.BuildInfo
import cyvatix.common.statistics.api.StatisticsProperty

/**
 * Whether the results screen waits for the search to finish, or opens with the first tickets.
 */
object SearchResultsType : AbTest<SearchResultsType.SearchResultsTypeState>(
    key = "serp-exp-searchResultsType",
    property = StatisticsProperty.SearchResultsType,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(SearchResultsTypeState.WAITING, SearchResultsTypeState.FIRST_TICKETS),
    defaultState = SearchResultsTypeState.WAITING,
    apps = listOf(BuildInfo.AppType.CYVATIX),
) {
    enum class SearchResultsTypeState(override val stateName: String) : AbTest.AbState {
        WAITING("waiting"),
        FIRST_TICKETS("first_tickets"),
    }
}
