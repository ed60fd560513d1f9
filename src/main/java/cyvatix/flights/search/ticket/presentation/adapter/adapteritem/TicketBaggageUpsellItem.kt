/*
 * Adapter item pairing whether baggage is included with whether extra baggage can be bought.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

data class TicketBaggageUpsellItem(
    val baggageState: BaggageState,
    val upsellState: UpsellState,
) : TicketItem {
    /**
     * Three cases: NotAvailable, Available.NotAdded with a preformatted extra price, or
     * Available.Added.
     */
    sealed class UpsellState {

        object NotAvailable : UpsellState()

        sealed class Available : UpsellState() {

            data class NotAdded(
                val extraPriceString: String,
            ) : Available()

            object Added : Available()
        }
    }

    sealed class BaggageState {
        object NotIncluded : BaggageState()

        /**
         * The description is preformatted text for display.
         */
        data class Included(
            val description: String,
        ) : BaggageState()
    }
}
