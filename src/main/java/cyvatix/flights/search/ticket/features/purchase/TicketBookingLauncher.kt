/*
 * Starts the purchase of a ticket offer as a lazy Completable: nothing runs until it is
 * subscribed. The first step records purchase statistics on the io scheduler. The chain then
 * branches on whether the offer's gate is assisted. Both branches get a BuyInfo from
 * TicketBuyParamsComposer.createBuyInfo. The assisted branch builds AssistedBookingInitParams from
 * the search info and the ticket itinerary and opens an overlay. The other branch stores the
 * BuyInfo in the composer's buyRepository and then opens the purchase browser.
 */
package cyvatix.flights.search.ticket.features.purchase

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.PassengersCount
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.flights.search.ticket.router.TicketRouter
import cyvatix.shared.places.LocationType
import com.google.android.gms.internal.ads.GetSearchInfoUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams
import ru.cyvatix.screen.assisted.AssistedBookingLaunchFragment
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor

class TicketBookingLauncher(
    private val router: TicketRouter,
    private val ticketBuyParamsComposer: TicketBuyParamsComposer,
    private val ticketStatistics: TicketStatisticsInteractor,
    private val userIdentificationPrefs: UserIdentificationPrefs,
    private val getSearchInfo: GetSearchInfoUseCase,
) {
    /**
     * Completes once the chosen screen has been opened. It errors if the search info has no id or
     * params, if a name or flight step is missing, or if createBuyInfo fails, for example with
     * OutdatedSearchException.
     */
    fun startBooking(ticket: TicketData, offer: TicketOffer): Completable {
        return Single.just(offer)
            .doOnSuccess {
                // requireNotNull throws IllegalArgumentException, so a search without an id fails
                // the chain before any statistics are written or any screen opens.
                val searchId = requireNotNull(getSearchInfo().id)
                val proposal = ticketStatistics.ticketDataProvider.getTicket()
                val params = BoughtTicketParams(
                    proposal,
                    ticketStatistics.ticketDataProvider.searchParams(),
                    offer.gateInfo.id.origin,
                    ticketStatistics.ticketDataProvider.airlines(),
                    ticketStatistics.ticketDataProvider.gatesInfo(),
                    offer.offerCode,
                    searchId.origin,
                    ticket.isBaggageSelected(),
                )
                // Statistics are persisted before either branch runs, so they are kept even if
                // building the buy info fails afterwards.
                ticketStatistics.browserStatisticsInteractor.fillBuyStatisticsPersistentData(params)
            }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                if (offer.gateInfo.isAssisted) {
                    // observeOn moves the next doOnSuccess to the main thread, because it opens an
                    // overlay through the router.
                    ticketBuyParamsComposer.createBuyInfo(ticket, offer)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { info ->
                            val searchId = requireNotNull(getSearchInfo().id)
                            val orderId = offer.orderId
                            val marker = userIdentificationPrefs.getMarker()
                            val searchParams = requireNotNull(getSearchInfo().params)
                            val segments = searchParams.segments

                            // A city in the search is resolved to the airport of the first flight
                            val originSegment = segments.first()
                            // For a city origin the code is taken from the first Flight step of
                            // the first itinerary segment; first() throws NoSuchElementException
                            // if that segment has no flight step.
                            val originCode = if (originSegment.originType == LocationType.CITY) {
                                ticket.itinerary.first().steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>().first().origin.code
                            } else {
                                originSegment.origin
                            }

                            // A city in the search is resolved to the airport of the last flight
                            val destinationSegment = if (searchParams.searchType == SearchType.COMPLEX) {
                                // In a COMPLEX search the final destination is the last segment's.
                                // Otherwise the first segment's is used. For example, with
                                // segments A→B and B→A that are not COMPLEX, the destination is B.
                                segments.last()
                            } else {
                                segments.first()
                            }
                            val destinationCode = if (destinationSegment.destinationType == LocationType.CITY) {
                                // The itinerary segment is chosen the same way as the search
                                // segment, so the city is resolved by the last flight of the
                                // matching leg.
                                val itinerarySegment = if (searchParams.searchType == SearchType.COMPLEX) {
                                    ticket.itinerary.last()
                                } else {
                                    ticket.itinerary.first()
                                }
                                itinerarySegment.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>().last().destination.code
                            } else {
                                destinationSegment.destination
                            }

                            // The return date is set only when the search has more than one
                            // segment. Two segments give the second segment's date; one segment
                            // gives null.
                            val assistedTicket = AssistedBookingInitParams.Ticket(
                                originCode.code,
                                destinationCode.code,
                                segments.first().date.toString(),
                                if (segments.size > 1) {
                                    segments.last().date.toString()
                                } else {
                                    null
                                },
                                searchParams.passengers.let { passengers ->
                                    PassengersCount(
                                        passengers.adults,
                                        passengers.children,
                                        passengers.infants,
                                    )
                                },
                                Price(info.currency, info.price),
                            )

                            // Keys are the airport code strings. If a code repeats, the later
                            // airport replaces the earlier one. A missing default airport or city
                            // name throws.
                            val airports = ticket.airports.associateBy(
                                keySelector = { it.code.code },
                                valueTransform = {
                                    AssistedBookingInitParams.Airport(
                                        requireNotNull(it.name.default),
                                        requireNotNull(it.city.name.default),
                                        it.city.name.where,
                                    )
                                }
                            )

                            // The overlay receives the search id, the order id, the user marker,
                            // the buy info, the ticket summary and the airport map together.
                            router.appRouter.openOverlay(
                                AssistedBookingLaunchFragment.create(
                                    AssistedBookingInitParams(
                                        searchId.origin,
                                        orderId,
                                        marker,
                                        info,
                                        assistedTicket,
                                        airports,
                                    )
                                )
                            )
                        }
                        .ignoreElement()
                } else {
                    // The BuyInfo is stored in buyRepository on the io thread before the browser
                    // opens. The browser screen can therefore read it, given a gate label only.
                    ticketBuyParamsComposer.createBuyInfo(ticket, offer)
                        .doOnSuccess { buyInfo -> ticketBuyParamsComposer.buyRepository.buyInfo = buyInfo }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { buyInfo ->
                            router.activity()?.let { activity ->
                                BrowserActivity.createPurchaseBrowser(activity, buyInfo.gateLabel)
                            }
                        }
                        .ignoreElement()
                }
            }
    }
}
