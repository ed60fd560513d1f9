/*
 * Assembles the whole ticket screen state in one synchronous call: the ordered adapter items, the
 * formatted price, the subscription state, the buy-button state and the sharing flag. Everything
 * is read from the presenter and its ticket items builder at call time. The subscription check
 * blocks on blockingGet, so callers should run it off the main thread; TicketViewStateLoader
 * subscribes it on the io scheduler.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.util.addNotNull
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule
import cyvatix.flights.search.ticket.features.subscribe.model.TicketSubscription
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.flights.search.ticket.presentation.TicketViewState
import cyvatix.flights.search.ticket.presentation.TicketViewState.TicketContent
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketBuyItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketMediaBannerItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentTitleItem
import java.util.concurrent.Callable
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.search.SearchStatus

/**
 * Implements Callable so it can be wrapped in a Single; each call rebuilds the state from current
 * presenter data.
 */
internal class TicketContentBuilder(
    private val presenter: TicketPresenter,
) : Callable<TicketViewState> {

    override fun call(): TicketViewState {
        with(presenter.ticketItemsBuilder) {
            // A non-null downgraded gate item means the ticket has a gate; this one flag decides
            // both which upsell item appears and whether the buy button is sticky.
            val downgradedGateItem = downgradedGateItem()
            val hasGate = downgradedGateItem != null

            // Fetched once because the same item is placed either before or after the itinerary,
            // depending on whether anything is forbidden.
            val restrictionsItem = restrictionsItem()

            val items = buildList<TicketItem> {
                // The price item always comes first; it counts as a real offer when at least one
                // available offer is not fake, and an empty offer list gives false.
                add(
                    priceItem(
                        isNotFakeOffer = presenter.isTicketHasOffers.ticketDataProvider.getTicket().availableOffers
                            .any { offer -> !offer.isFake },
                    ),
                )
                // With a gate the buy item is added and the baggage upsell is skipped; without a
                // gate the baggage upsell is added if the builder returns one.
                if (hasGate) {
                    add(TicketBuyItem)
                }
                if (!hasGate) {
                    addNotNull(baggageUpsellItem())
                }
                addNotNull(downgradedGateItem)
                addNotNull(charterItem())
                addNotNull(visaWarningItem())
                // Forbidden restrictions go above the itinerary; otherwise the same restrictions
                // item, if any, is added after the itinerary.
                addNotNull(restrictionsItem?.takeIf { it.hasForbidden() })
                addAll(itineraryItems())
                addNotNull(restrictionsItem?.takeIf { !it.hasForbidden() })
                // Added only when the repository holds an ad for the ticket details placement; the
                // ad's params become the banner item.
                addNotNull(
                    mediaBannerRepository
                        .getAdvertisement(FlightsAdvertisementPlacement.TicketDetailsPlacement)
                        ?.let { ad -> ad.params.let(::TicketMediaBannerItem) },
                )
                addNotNull(ticketUpsellItem())
                // Direct schedules are inserted only for a loaded ticket, when the schedule state
                // is not DISABLED, and when the ticket was opened from direct-schedule results or
                // a direction, never from the ResultsDirectScheduleException source.
                if (presenter.isTicketLoaded() &&
                    presenter.ticketInteractor.getDirectTicketsScheduleState() !=
                    GetDirectTicketsScheduleStateUseCase.DirectTicketsScheduleState.DISABLED &&
                    presenter.ticketInteractor.initialParams.source.let { source ->
                        (source is TicketOpenSource.ResultsDirectSchedule || source is TicketOpenSource.Direction) &&
                            source !is TicketOpenSource.ResultsDirectScheduleException
                    }
                ) {
                    val schedule = getTicket().directsSchedule
                    if (schedule != null) {
                        val departureSchedule = segmentScheduleItem(
                            directsSchedule = schedule.departureItems,
                            direction = TicketDirectsSchedule.ScheduleItem.ScheduleItemType.OUTBOUND,
                        )
                        // A missing return list is treated as empty, so the builder can return no
                        // inbound item for it.
                        val returnSchedule = segmentScheduleItem(
                            directsSchedule = schedule.returnItems ?: emptyList(),
                            direction = TicketDirectsSchedule.ScheduleItem.ScheduleItemType.INBOUND,
                        )
                        if (departureSchedule != null) {
                            // Goes right after the first segment title; with no title at all
                            // indexOfFirst gives -1, so the item lands at index 0.
                            add(indexOfFirst { it is TicketSegmentTitleItem } + 1, departureSchedule)
                        }
                        if (returnSchedule != null) {
                            // Goes after the last title. With one title at index 5, departure goes
                            // to 6, then return is also inserted at 6, ending up ahead of
                            // departure.
                            add(indexOfLast { it is TicketSegmentTitleItem } + 1, returnSchedule)
                        }
                    }
                }
            }
            // The first matching rule wins: unavailable for these search params, then already
            // subscribed, then a queued subscription task, otherwise not subscribed.
            val ticketSubscription = with(subscribeInteractor) {
                when {
                    !subscriptionAvailabilityInteractor.isSubscriptionAvailable(ticketDataProvider.searchParams()) ->
                        TicketSubscription.UNAVAILABLE

                    // blockingGet holds the calling thread until the subscription check completes.
                    isSubscribed().blockingGet() -> TicketSubscription.SUBSCRIBED

                    // Reported as pending when a task exists for the ticket sign under either of
                    // the two type values checked.
                    subscriptionTasksRepository.hasSubscriptionTask(ticketDataProvider.getTicket().sign, 1) ||
                        subscriptionTasksRepository.hasSubscriptionTask(ticketDataProvider.getTicket().sign, 2) ->
                        TicketSubscription.PENDING

                    else -> TicketSubscription.NOT_SUBSCRIBED
                }
            }
            return TicketContent(
                ticketItemList = items,
                formattedPrice = formattedTotalPrice,
                subscriptionState = when (ticketSubscription) {
                    TicketSubscription.UNAVAILABLE -> TicketContent.SubscriptionState.NOT_AVAILABLE
                    TicketSubscription.PENDING -> TicketContent.SubscriptionState.PENDING
                    TicketSubscription.SUBSCRIBED -> TicketContent.SubscriptionState.SUBSCRIBED
                    TicketSubscription.NOT_SUBSCRIBED -> TicketContent.SubscriptionState.UNSUBSCRIBED
                },
                buyButtonState = when {
                    // Checked in order: an unloaded ticket gets DISAPPEARED once the search has
                    // finished and UPDATING while it may still load; a loaded ticket is STICKY
                    // with a gate and DEFAULT otherwise.
                    !presenter.isTicketLoaded() &&
                        presenter.isSearchFinished.a.searchStatus is SearchStatus.Finished -> {
                        TicketContent.BuyButtonState.DISAPPEARED
                    }

                    !presenter.isTicketLoaded() -> {
                        TicketContent.BuyButtonState.UPDATING
                    }

                    hasGate -> {
                        TicketContent.BuyButtonState.STICKY
                    }

                    else -> {
                        TicketContent.BuyButtonState.DEFAULT
                    }
                },
                isSharingEnabled = presenter.ticketSharingInteractor.appBuildInfo.sharingTicketsEnabled,
            )
        }
    }
}
