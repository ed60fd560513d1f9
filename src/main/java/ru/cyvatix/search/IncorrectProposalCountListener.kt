/*
 * Records each reported count of incorrect proposals for a search in the statistics data held by
 * the injected interactor.
 */
package ru.cyvatix.search

import ru.cyvatix.core.search.parsing.IncorrectProposalListener
import ru.cyvatix.search.stats.SearchStatisticsInteractor

public class IncorrectProposalCountListener : IncorrectProposalListener {
    protected final val interactor: SearchStatisticsInteractor

    public constructor(interactor: SearchStatisticsInteractor) {
        this.interactor = interactor
    }

    /**
     * The count is stored under searchId without any check, so zero or negative values pass
     * through unchanged.
     */
    override fun onIncorrectProposalCountUpdated(searchId: String, incorrectProposalsCount: Int) {
        interactor.searchStatistics.searchStatsData
            .incorrectProposalsCounts
            .put(searchId, incorrectProposalsCount)
    }
}
