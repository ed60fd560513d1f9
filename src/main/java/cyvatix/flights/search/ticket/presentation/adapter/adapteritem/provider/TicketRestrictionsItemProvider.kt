/*
 * Holds a string provider and a transfer restrictions extractor, plus two set helpers usable only
 * inside this class's scope.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider

import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractRestrictionsTransfersUseCase
import com.ixdelia.utils.resources.StringProvider

class TicketRestrictionsItemProvider(
    val stringProvider: StringProvider,
    val extractRestrictionsTransfers: ExtractRestrictionsTransfersUseCase
) {

    /**
     * Returns true when every given item is in the set; with no items it returns true, since
     * containsAll of an empty set holds.
     */
    fun <T> Set<T>.all(vararg items: T) = this.containsAll(items.toSet())

    fun <T> Set<T>.only(item: T) = this.all { it == item }
}
