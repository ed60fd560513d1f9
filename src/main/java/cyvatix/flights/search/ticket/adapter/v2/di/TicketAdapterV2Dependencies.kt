/*
 * Declares the host-graph providers the new-engine ticket adapter component reads: search state,
 * filtered results, test state, ticket copying, user identity and gate downgrades. Each method
 * hands out one object, and the interface keeps no state.
 */
package cyvatix.flights.search.ticket.adapter.v2.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * What the new-engine ticket adapter takes from the host graph.
 */
interface TicketAdapterV2Dependencies : ComponentDependencies {
    fun abTestRepository(): AbTestRepository
    fun copyTicketUseCase(): CopyTicketUseCase
    fun filteredSearchResultRepository(): FilteredSearchResultRepository
    /**
     * This is the v2 gates downgrade repository, not the one the subscribed ticket screen takes as
     * gatesDowngradeRepositoryV1.
     */
    fun gatesDowngradeRepository(): GatesDowngradeRepository
    fun searchConfig(): SearchConfig
    fun searchRepository(): SearchRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
}
