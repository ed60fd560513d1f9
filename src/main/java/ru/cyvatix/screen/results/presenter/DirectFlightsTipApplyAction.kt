/*
 * Runs once the direct flights tip filter is enabled: it marks the tip as the filter's source in
 * filter statistics, then reports filters as applied.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.functions.Action

class DirectFlightsTipApplyAction(private val presenter: BaseResultsPresenter<*>) : Action {
    override fun run() {
        with(presenter.filtersStatsInteractor) {
            statData.appliedFromDirectFlightsTip = true
            filtersApplied()
        }
    }
}
