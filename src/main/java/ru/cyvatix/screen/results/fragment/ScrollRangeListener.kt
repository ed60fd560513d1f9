/*
 * Handles each new visible range of the results list. When the range differs from the one stored
 * on the presenter, it stores the new range and disposes the timers of tickets now off screen.
 * Then, whether or not the range changed, every visible position whose view type marks a ticket is
 * reported to the presenter as shown. Repeated calls with the same range therefore report the same
 * tickets again.
 */
package ru.cyvatix.screen.results.fragment

import ru.cyvatix.screen.results.adapters.ResultsAdapter
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter
import ru.cyvatix.screen.results.viewmodel.TicketViewModel

class ScrollRangeListener(private val fragment: BaseResultsFragment<*>) : (IntRange) -> Unit {
    override fun invoke(positions: IntRange) {
        val presenter = fragment.presenter as BaseResultsPresenter
        if (presenter.visibleItemsPositionsRange != positions) {
            presenter.visibleItemsPositionsRange = positions
            // Timers are keyed by position. Only those outside the new range are disposed, and
            // visible ones keep running.
            presenter.ticketTimersDisposable.filter { !positions.contains(it.key) }
                .forEach { it.value.dispose() }
        }

        positions.forEach { position ->
            val adapter = fragment.binding.recyclerView
                .adapter as? ResultsAdapter ?: return@forEach
            // An index beyond the item list gives no match, so firstOrNull returns null and
            // nothing is reported.
            adapter.items.filterIndexed { index, _ -> index == position }
                .firstOrNull()?.let { item ->
                    // Only ticket items are reported as shown
                    if (adapter.getItemViewType(position) == 10004) {
                        val ticketViewModel = item as? TicketViewModel ?: return@forEach
                        fragment.presenter.onTicketShown(ticketViewModel, position)
                    }
                }
        }
    }
}
