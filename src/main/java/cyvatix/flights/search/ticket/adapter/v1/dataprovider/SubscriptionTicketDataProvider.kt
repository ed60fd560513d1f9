/*
 * Serves one ticket that is stored in a subscription database record. updateTicket runs from init
 * and can be called again. It loads the record by subscriptionId and copies its proposal, search
 * params and tags into fields. It then builds an airport map from the proposal's flights, sorts
 * offers with the handler's gates and sets the offer rule and offers. Last, it composes the
 * layovers of each segment. The getters return these fields, changeTicket does nothing, and
 * observeTicket emits the current proposal once.
 */
package cyvatix.flights.search.ticket.adapter.v1.dataprovider

import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import io.reactivex.Observable
import ru.cyvatix.api.places.toAirportData
import ru.cyvatix.core.search.LayoverComposer
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.sortOffers
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

internal class SubscriptionTicketDataProvider(
    private val subscriptionsDBHandler: SubscriptionsDBHandler,

    private val blockingPlacesRepository: BlockingPlacesRepository,

    private val getOfferSelectionRule: GetOfferSelectionRuleUseCase,

    private val subscriptionId: String
) : TicketDataProvider {

    /**
     * Public so callers can read the loaded record. It is replaced on each updateTicket.
     */
    lateinit var ticketSubscription: TicketSubscriptionDBData

    private lateinit var proposal: Proposal
    private lateinit var searchParams: SearchParams
    private lateinit var airports: Map<String, AirportData>
    private lateinit var searchTags: List<SearchTag>

    private fun MutableMap<String, AirportData>.addAirportData(iataCode: String) {
        // An airport or station is tried first, then a searchable city. Empty results count as
        // missing, and a code with neither is left out of the map.
        val airportData = blockingPlacesRepository.getAirportOrStationForIataSync(iataCode).takeIf { !it.isEmpty() }
            ?: blockingPlacesRepository.getCityForIataInSearchableSync(iataCode).takeIf { !it.isEmpty() }

        if (airportData != null) {
            this[iataCode] = airportData.toAirportData()
        }
    }

    override fun airlines(): Map<String, AirlineData> {
        return subscriptionsDBHandler.airlines ?: emptyMap()
    }

    override fun airports(): Map<String, AirportData> {
        return airports
    }

    /**
     * The provider holds only the subscription's one proposal, so the requested sign is ignored.
     */
    override fun changeTicket(ticketSign: String) {
    }

    override fun filteredTickets(): List<Proposal> {
        return listOf(proposal)
    }

    override fun gatesInfo(): Map<String, GateData> {
        return subscriptionsDBHandler.gates ?: emptyMap()
    }

    override fun getTicket(): Proposal {
        return proposal
    }

    override fun observeTicket(ticketSign: String): Observable<Proposal> {
        // Emits the proposal held at subscription time and completes. A later updateTicket is not
        // pushed to existing subscribers, and the sign is ignored.
        return Observable.just(proposal)
    }

    override fun searchParams(): SearchParams {
        return searchParams
    }

    override fun searchTags(): List<SearchTag> {
        return searchTags
    }

    fun updateTicket() {
        // A missing record throws IllegalArgumentException. When this runs from init, construction
        // fails.
        ticketSubscription = subscriptionsDBHandler.getTicket(subscriptionId)
            ?: throw IllegalArgumentException("Cannot find subscription with specified 'subscriptionId'")

        proposal = ticketSubscription.proposal
        searchParams = ticketSubscription.searchParams
        searchTags = ticketSubscription.searchTags

        val airportsMap = hashMapOf<String, AirportData>()
        // Both ends of every flight are added. The whole map replaces the old one on each update.
        proposal.segments.forEach { segment ->
            segment.flights.forEach { flight ->
                airportsMap.addAirportData(flight.arrival)
                airportsMap.addAirportData(flight.departure)
            }
        }
        airports = airportsMap

        sortOffers(proposal, gatesInfo())

        proposal.offerSelectionRule = getOfferSelectionRule()
        proposal.offers = proposal.pureOffers

        LayoverComposer().run {
            proposal.segments.forEach { segment ->
                segment.layovers = buildLayoversForSegment(segment, this@SubscriptionTicketDataProvider.airports())
            }
        }
    }

    init {
        updateTicket()
    }
}
