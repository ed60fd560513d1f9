/*
 * Runs once the sightseeing tip filter is enabled: it sets the sightseeing layover filter source
 * to the results screen label, then reports filters as applied.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.functions.Action

class SightseeingTicketsTipApplyAction(private val presenter: BaseResultsPresenter<*>) : Action {
    override fun run() {
        with(presenter.filtersStatsInteractor) {
            statData.sightseeingLayoverFilterSource = "flights-results"
            filtersApplied()
        }
    }
}
