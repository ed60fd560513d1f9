/*
 * Switches the ticket's selected offer type between the main and baggage offers, based on whether
 * the current ticket reports baggage as selected.
 */
package cyvatix.flights.search.ticket.features.baggage.domain

import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.zzaqr
import dagger.Reusable
import javax.inject.Inject

@Reusable
class TicketBaggageUpsellInteractor @Inject constructor(
    private val selectOfferType: zzaqr,
    val getTicket: zzael
) {

    val isUpsellEnabled: Boolean
        get() = getTicket().isBaggageSelected()

    /**
     * Each call flips the state. If the ticket has baggage selected, MAIN is selected; otherwise
     * BAGGAGE is. The check reads the ticket anew each time, so nothing is cached here.
     */
    fun switchBaggageUpsellState() {
        if (isUpsellEnabled) {
            selectOfferType(TicketOfferType.MAIN)
        } else {
            selectOfferType(TicketOfferType.BAGGAGE)
        }
    }
}
