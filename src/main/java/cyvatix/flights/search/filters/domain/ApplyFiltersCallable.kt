/*
 * Runs one head filter over a ticket list as a Callable, so the work can be handed to an executor,
 * and returns the filter's result or throws.
 */
package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.engine.isSearchV2Enabled
import java.util.concurrent.Callable

internal class ApplyFiltersCallable(
	private val useCase: ApplyFiltersToResultsUseCase,
	private val headFilter: HeadFilter<*>?,
	private val tickets: List<*>?,
) : Callable<HeadFilter.Result<*>> {
	override fun call(): HeadFilter.Result<*> {
		// Both branches run the same code, so the flag does not change the outcome.
		val result: HeadFilter.Result<*>? = if (isSearchV2Enabled()) {
			if (headFilter != null && tickets != null) {
				applyHeadFilter(headFilter, tickets)
			} else {
				null
			}
		} else {
			if (headFilter != null && tickets != null) {
				applyHeadFilter(headFilter, tickets)
			} else {
				null
			}
		}
		return result ?: error(
			"Ticket's and HeadFilter's type is incompatible. " +
				"Type of HeadFilter: ${headFilter!!::class.qualifiedName}. " +
				"Type of tickets list: ${tickets!!::class.qualifiedName}. "
		)
	}

	/**
	 * The unchecked cast succeeds for any list, so a wrong element type shows up only when apply
	 * reads the elements as T.
	 */
	private fun <T> applyHeadFilter(
		headFilter: HeadFilter<T>?,
		tickets: List<*>?,
	): HeadFilter.Result<*>? {
		// The element type of the list can't be checked at runtime
		@Suppress("UNCHECKED_CAST")
		tickets as List<T>
		return headFilter?.apply(tickets)
	}
}
