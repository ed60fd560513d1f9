/*
 * Maps each emitted SearchData to its proposals list, for use as an RxJava map function.
 */
package cyvatix.flights.search.filters.domain

import io.reactivex.functions.Function
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData

internal object ObserveV1TicketsMapper : Function<SearchData, List<Proposal>> {
	override fun apply(data: SearchData): List<Proposal> = data.proposals
}
