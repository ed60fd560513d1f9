/*
 * Handles a tap on a ticket's travel restriction entry. It works out which restriction was tapped,
 * opens the matching detail screen through the ticket router, and logs a statistics event for it.
 * A tap that matches the joined destination restrictions opens restriction details built from the
 * current search params. Any other tap is resolved from the itinerary restrictions. The
 * forbidden-route and uncertain-layover screens both lead to handleRestrictionsFilterClick, which
 * enables the travel restrictions filter and then hands navigation to
 * RestrictionsFilterClickAction, which reads the router from this delegate.
 */
package cyvatix.flights.search.ticket.features.restrictions.presentation.delegate

import cyvatix.common.filters.base.Filter
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.ticket.domain.model.DestinationRestriction
import cyvatix.flights.search.ticket.domain.model.ItineraryRestriction
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.Restriction
import cyvatix.flights.search.ticket.domain.model.TicketData
import cyvatix.flights.search.ticket.features.restrictions.presentation.usecase.CreateUncertainTransferDetailsViewStateUseCase
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.router.TicketRouter
import cyvatix.flights.search.travelrestrictions.CreateRestrictionDetailsParamsUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteInitialParams
import cyvatix.flights.search.travelrestrictions.uncertainlayover.UncertainLayoverDetailsFragment
import cyvatix.flights.search.travelrestrictions.uncertainlayover.UncertainLayoverDetailsViewState
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverViewState
import cyvatix.shared.places.CountryCode
import cyvatix.shared.travelrestrictions.restrictiondetails.RestrictionDetailsFragment
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import com.google.android.gms.internal.ads.GetSearchInfoUseCase
import ru.cyvatix.core.R
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor

class RestrictionClickDelegate(
    val ticketRouter: TicketRouter,
    initialParams: TicketInitialParams,
    val getSearchInfo: GetSearchInfoUseCase,
    val createRestrictionDetailsParams: CreateRestrictionDetailsParamsUseCase,
    val createUncertainTransferDetailsViewState: CreateUncertainTransferDetailsViewStateUseCase,
    val enableTravelRestrictionsFilter: EnableTravelRestrictionsFilterUseCase,
    val ticketStatisticsInteractor: TicketStatisticsInteractor
) {

    /**
     * restrictionId picks the branch: it is compared as a string with the destination
     * restrictions, and every other value is treated as an itinerary restriction tap.
     */
    operator fun invoke(data: TicketData, restrictionId: String) {
        val destinationRestrictions = data.restrictions?.destination
        // joinToString uses its default ", " separator, so the id matches only the whole list; for
        // example, restrictions Closed and Quarantine give both joined, not either one alone. With
        // no destination restrictions the id is null and never equals restrictionId.
        val destinationRestrictionsId = destinationRestrictions?.joinToString { it.toString() }
        val isClickOnDestinationRestriction = restrictionId == destinationRestrictionsId

        if (isClickOnDestinationRestriction) {
            // The destination branch needs search params; the !! throws a NullPointerException
            // when none are present.
            val searchParams = getSearchInfo().params!!
            val segments = searchParams.segments
            // For a complex search the trip ends at the last segment's destination, otherwise at
            // the first; for example, a round trip A→B, B→A yields B.
            val destinationSegment = if (searchParams.searchType == SearchType.COMPLEX) segments.last() else segments.first()
            // Origin and departure date always come from the first segment, while region and
            // locale come from the locale repository.
            val restrictionDetailsParams = RestrictionDetailsParams(
                segments.first().origin,
                RestrictionDetailsParams.Destination.Direction(destinationSegment.destination),
                RestrictionDetailsParams.Dates.Exact(
                    segments.first().date,
                    // A return date is known only when the search has more than one segment
                    if (segments.size > 1) segments.last().date else null
                ),
                CountryCode(createRestrictionDetailsParams.localeRepository.getCurrentRegion()),
                createRestrictionDetailsParams.localeRepository.getServerSupportedLocale()
            )
            // Params are set on the fragment before it is handed to the router.
            val restrictionDetailsFragment = RestrictionDetailsFragment()
            restrictionDetailsFragment.params = restrictionDetailsParams
            ticketRouter.appRouter.openModalBottomSheet(restrictionDetailsFragment)
            // Only the first destination restriction is logged, and nothing is logged when the
            // list is null or empty.
            destinationRestrictions?.firstOrNull()?.let {
                sendEvent(data, it)
            }

            return
        }

        // A tap outside the destination restrictions needs itinerary restrictions; without them
        // this throws IllegalArgumentException.
        val allForbiddenItineraries = data.restrictions?.itinerary
            ?: throw IllegalArgumentException("Required value was null.")

        val ticketItineraries = data.itinerary

        // Branch order sets priority: a ticket carrying both ForbiddenDirect and UncertainTransfer
        // opens only the forbidden-direct screen. With none of the three, nothing opens and no
        // event is sent.
        when {
            allForbiddenItineraries.contains(ItineraryRestriction.ForbiddenDirect) -> {
                // showTransferInfo false marks the direct-flight ban; the transfer branch below
                // passes true.
                ticketRouter.openForbiddenItineraryDetails(
                    RestrictedRouteInitialParams(showTransferInfo = false),
                    onBuy = { handleRestrictionsFilterClick() },
                )
                sendEvent(data, ItineraryRestriction.ForbiddenDirect)
            }
            allForbiddenItineraries.contains(ItineraryRestriction.ForbiddenTransfer) -> {
                ticketRouter.openForbiddenItineraryDetails(
                    RestrictedRouteInitialParams(showTransferInfo = true),
                    onBuy = { handleRestrictionsFilterClick() },
                )
                sendEvent(data, ItineraryRestriction.ForbiddenTransfer)
            }
            allForbiddenItineraries.contains(ItineraryRestriction.UncertainTransfer) -> {
                val stringProvider = createUncertainTransferDetailsViewState.stringProvider
                // Transfers from every itinerary segment are collected in segment order before
                // extraction.
                val transfers = ticketItineraries
                    .flatMap { it.steps }
                    .filterIsInstance<ItinerarySegment.SegmentStep.Transfer>()
                // Each transfer kept by extractRestrictionsTransfers becomes one layover card.
                val layovers = createUncertainTransferDetailsViewState.extractRestrictionsTransfers(transfers).map { transfer ->
                    val city = transfer.arrival.city
                    val arrival = transfer.arrival
                    // The note list always holds the arrival airport note and three fixed notes,
                    // plus a departure airport note only when the arrival and departure codes
                    // differ. blockingGet waits on the country lookup for the last line, so the
                    // mapping blocks the calling thread once per layover.
                    UncertainLayoverViewState(
                        city.country.code,
                        stringProvider.getString(R.string.one_stop_over_city, city.name.whereOrDefault()),
                        arrival.city.country.name.default ?: "",
                        listOfNotNull(
                            stringProvider.getString(
                                R.string.travel_restrictions_uncertain_layover_need_to_know_transit_zone,
                                arrival.name.default ?: ""
                            ),
                            // A change of airports needs its own transit zone note
                            stringProvider.getString(
                                R.string.travel_restrictions_uncertain_layover_need_to_know_transit_zone,
                                transfer.departure.name.default ?: ""
                            ).takeIf { transfer.arrival.code != transfer.departure.code },
                            stringProvider.getString(R.string.travel_restrictions_uncertain_layover_need_to_know_transit_for_russians),
                            stringProvider.getString(R.string.travel_restrictions_uncertain_layover_need_to_know_tourists_allowed),
                            stringProvider.getString(R.string.travel_restrictions_uncertain_layover_need_to_know_visa_required)
                        ),
                        stringProvider.getString(
                            R.string.travel_restrictions_uncertain_layover_where_to_know_details,
                            createUncertainTransferDetailsViewState.placesRepository
                                .getCountryForIata(transfer.arrival.city.country.code.code)
                                .map { country -> country.countryName ?: "" }
                                .blockingGet()
                        )
                    )
                }
                val filter = createUncertainTransferDetailsViewState.getTravelRestrictionsFilter()
                // The filter is suggested only when it is not yet enabled but is available; an
                // already enabled or unavailable filter hides the suggestion.
                val isFilterSuggested = !filter.isEnabled && filter.state == Filter.State.AVAILABLE
                val uncertainLayoverFragment = UncertainLayoverDetailsFragment()
                uncertainLayoverFragment.state = UncertainLayoverDetailsViewState(layovers, isFilterSuggested)
                // This listener and both forbidden-route buy actions share
                // handleRestrictionsFilterClick.
                uncertainLayoverFragment.listener = UncertainLayoverDetailsFragment.Listener { handleRestrictionsFilterClick() }
                ticketRouter.appRouter.openModalBottomSheet(uncertainLayoverFragment, null, null, false)
                sendEvent(data, ItineraryRestriction.UncertainTransfer)
            }
        }
    }

    // Enables the restrictions filter, then takes the user back to the search results
    private fun handleRestrictionsFilterClick() {
        // The navigation action is attached with doOnComplete, so it runs only after enabling the
        // filter completes.
        enableTravelRestrictionsFilter()
            .doOnComplete(RestrictionsFilterClickAction(this))
            .subscribe()
    }

    /**
     * Logs which restriction screen was shown, and returns without logging when there is no search
     * data.
     */
    fun sendEvent(data: TicketData, restriction: Restriction) {
        val searchData = ticketStatisticsInteractor.searchDataRepository.searchData ?: return

        with(ticketStatisticsInteractor) {
            // Each restriction subtype maps to the origin value of a search or ticket tag; for
            // example, TransferOnly is reported as DESTINATION_DIRECT_FORBIDDEN.
            val params = mapOf(
                "search_id" to searchData.searchId,
                "source" to "ticket_info",
                "ticket_signature" to data.sign,
                "restriction_tag" to when (restriction) {
                    is DestinationRestriction.Closed -> SearchTag.DESTINATION_CLOSED.origin
                    is DestinationRestriction.Quarantine -> SearchTag.DESTINATION_QUARANTINE.origin
                    is DestinationRestriction.Opened -> SearchTag.DESTINATION_OPENED.origin
                    is DestinationRestriction.TransferOnly -> SearchTag.DESTINATION_DIRECT_FORBIDDEN.origin
                    is ItineraryRestriction.ForbiddenDirect -> TicketTag.RESTRICTION_FORBIDDEN_DIRECT.origin
                    is ItineraryRestriction.ForbiddenTransfer -> TicketTag.RESTRICTION_FORBIDDEN_LAYOVER.origin
                    is ItineraryRestriction.UncertainTransfer -> TicketTag.RESTRICTION_UNCERTAIN_LAYOVER.origin
                }
            )

            // The map is converted by asStatisticParams within the ticketStatistics scope before
            // tracking.
            ticketStatistics.statisticsTracker.trackEvent(
                StatisticsEvent.TicketRestrictionsInfoShowed,
                with(ticketStatistics) { params.asStatisticParams() }
            )
        }
    }
}
