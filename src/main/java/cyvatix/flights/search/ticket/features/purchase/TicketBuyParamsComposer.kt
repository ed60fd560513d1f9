/*
 * Builds a BuyInfo for one ticket offer from the current search info and the offer's gate and
 * prices. It runs lazily in fromCallable on the io scheduler. A search that finished more than 15
 * minutes ago is rejected. buyRepository is exposed internally so that TicketBookingLauncher can
 * store the result.
 */
package cyvatix.flights.search.ticket.features.purchase

import cyvatix.flights.booking.model.AssistedType
import cyvatix.flights.booking.model.BuyInfo
import cyvatix.flights.search.ticket.domain.exception.OutdatedSearchException
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import com.google.android.gms.internal.ads.GetSearchInfoUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import ru.cyvatix.repositories.buy.BuyRepository

class TicketBuyParamsComposer(
    internal val buyRepository: BuyRepository,
    val getSearchInfo: GetSearchInfoUseCase,
    private val subscriptionId: String?,
) {
    fun createBuyInfo(ticket: TicketData, offer: TicketOffer): Single<BuyInfo> {
        return Single
            .fromCallable {
                // For example, a search finished at 12:00 and checked at 12:16 has a threshold of
                // 12:01, so it throws. A null finishTimestamp never throws.
                if (getSearchInfo().finishTimestamp?.isBefore(LocalDateTime.now().minusMinutes(15)) == true) {
                    throw OutdatedSearchException()
                }

                // A null host or source becomes an empty string rather than failing.
                val host = getSearchInfo().host.orEmpty()
                val source = getSearchInfo().source.orEmpty()
                // checkNotNull throws IllegalStateException with this message. requireNotNull on
                // the id below throws IllegalArgumentException instead.
                val all = checkNotNull(getSearchInfo().params) { "Ticket search has no search params" }.passengers.all
                val searchId = requireNotNull(getSearchInfo().id)
                val proposalSign = ticket.sign
                val markerCode = offer.gateInfo.id
                val offerCode = offer.offerCode
                val orderId = offer.orderId
                // toLong drops any fractional part of the unified price. The origin price keeps
                // its original value type.
                val localPrice = offer.unifiedPrice.value.toLong()
                val convertedPrice = offer.originPrice.value
                val convertedCurrency = offer.originPrice.currency
                val gateLabel = offer.gateInfo.name
                val isAssisted = offer.gateInfo.isAssisted
                // Uses the first AssistedType whose gate equals this gate id. With no match, the
                // assisted string is empty.
                val assistedType = AssistedType.values().find { it.gate == markerCode }
                    ?.value
                    .orEmpty()

                // Buy info built here is never a brand ticket and never falls back from assisted
                // booking.
                BuyInfo(
                    host = host,
                    source = source,
                    passengersCount = all,
                    searchId = searchId.origin,
                    proposalSign = proposalSign,
                    gateKey = markerCode.origin,
                    gateLabel = gateLabel,
                    isBrandTicket = false,
                    isAssisted = isAssisted,
                    assistedString = assistedType,
                    offerKey = offerCode,
                    url = orderId,
                    unifiedPrice = localPrice,
                    price = convertedPrice,
                    currency = convertedCurrency.code,
                    assistedFallback = false,
                    subscriptionTicketId = subscriptionId,
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
