/*
 * Turns a tap on the metropolitan row into a MetropolitanSwitchModeClicked action sent through the
 * adapter's action callback.
 */
package cyvatix.flights.search.results.ui.adapter

import cyvatix.flights.search.results.presentation.ResultsAction

internal class ResultsAdapterMetropolitanListener(private val adapter: ResultsAdapter) : MetropolitanItem.Listener {

    override fun onMetropolitanAreaClicked() {
        adapter.handleAction(ResultsAction.MetropolitanSwitchModeClicked)
    }
}
