package ru.cyvatix.screen.agencies.interactor

import cyvatix.common.date.legacy.DateUtils
import cyvatix.flights.booking.model.BuyInfo

import com.google.android.gms.internal.ads.zznh

import io.reactivex.Single

import java.util.LinkedList

import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.sortedAgencyCodes
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel
import ru.cyvatix.screen.agencies.params.ResultsAgenciesInitialParams
import ru.cyvatix.screen.agencies.provider.AgenciesDataProvider
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams
import ru.cyvatix.search.SearchDashboard

class ResultAgenciesInteractor(
    private val initialParams: ResultsAgenciesInitialParams,
    private val buyRepository: BuyRepository,
    private val dataProvider: AgenciesDataProvider,
    private val searchDashboard: SearchDashboard,
    private val agenciesComposer: AgenciesViewModelComposer,
    private val isDowngradedGate: zznh,
) : AgenciesInteractor {

    private var proposal: Proposal? = null
    private var filterOnlyWithBaggage: Boolean = initialParams.isBaggageFilterEnabled
    private var cachedViewModel: GroupedByGateOfferViewModel? = null

    override val searchParams: SearchParams
        get() = dataProvider.searchParams

    /**
     * Only the first segment's date is checked. This throws if the search has no segments.
     */
    override fun isCurrentSearchDatePassed(): Boolean = DateUtils.isDateBeforeDateShiftLine(
        dataProvider.searchParams
            .segments
            .first()
            .date
    )

    override fun searchId(): String = dataProvider.searchId

    /**
     * With no finish timestamp, the proposal counts as still actual.
     */
    override fun isProposalActual(): Boolean {
        val timestamp = dataProvider.searchFinishedTimestamp
        return if (timestamp != null) {
            val ticketAge = System.currentTimeMillis() - timestamp
            ticketAge < AgenciesInteractor.EXPIRATION_TIME_IN_MILLIS
        } else {
            true
        }
    }

    override fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean) {
        this.filterOnlyWithBaggage = filterOnlyWithBaggage
        // Clearing the cache makes the next loadAgencies rebuild the list with the new filter
        // value.
        cachedViewModel = null
    }

    /**
     * A throw inside fromCallable, such as a missing proposal, reaches subscribers as an error
     * signal.
     */
    override fun loadAgencies(): Single<GroupedByGateOfferViewModel> = Single.fromCallable {
        // The view model is built once and reused until setFilterOnlyWithBaggage clears it, so
        // later subscriptions skip the rebuild.
        cachedViewModel ?: run {
            val proposal = getProposal(initialParams.ticketSign)

            val gatesInfo = dataProvider.gatesInfo
            val agencyViewModels = LinkedList<AgencyListItem.GateViewModel>()
            proposal.sortedAgencyCodes(gatesInfo).forEachIndexed { index, agencyKey ->
                val gateData = gatesInfo[agencyKey]
                val passengersCount = searchParams.passengers.passengersCount
                val gateOffers = proposal.offers[agencyKey].orEmpty()
                val offerViewModels = agenciesComposer.createOfferViewModels(
                    offers = gateOffers,
                    gateKey = agencyKey,
                    proposal = proposal,
                    isComplexTicket = searchParams.type == 1,
                    passengersCount = passengersCount
                )
                val isDowngraded = isDowngradedGate.invoke(agencyKey)
                // Agencies with no offers are dropped, but position keeps the index from the full
                // sorted list, so positions can skip numbers.
                if (offerViewModels.isNotEmpty()) {
                    agencyViewModels.add(
                        agenciesComposer.createGateViewModel(
                            gateData = gateData,
                            listIndex = index,
                            offerViewModels = offerViewModels,
                            isDowngradeWarningRequired = isDowngraded
                        )
                    )
                }
            }
            val agenciesWithoutFilterOnly = agenciesComposer.filterByBaggage(agencyViewModels)
            val offersCountWithoutFilter = agencyViewModels.sumOf { it.offerViewModels.orEmpty().size }
            val offersCountWithFilter = agenciesWithoutFilterOnly.sumOf { it.offerViewModels.orEmpty().size }
            val filteredAgencies = when (filterOnlyWithBaggage) {
                false -> agencyViewModels
                true -> agenciesWithoutFilterOnly
            }
            // Sorting happens after filtering, so the order here can differ from the index passed
            // as position.
            val allAgenciesSorted = filteredAgencies.sortedWith(
                proposal.bestPriceAgenciesComparatorForGateViewModel(dataProvider.gatesInfo)
            )
            GroupedByGateOfferViewModel(
                isOpenJaw = searchParams.type == 1,
                showBaggageFilter = offersCountWithoutFilter > offersCountWithFilter && offersCountWithFilter > 0,
                filterOnlyWithBaggage = filterOnlyWithBaggage,
                proposalSegmentsCount = proposal.segments.count(),
                gateViewModels = allAgenciesSorted
            ).also { cachedViewModel = it }
        }
    }

    /**
     * Returns 0 when the proposal has not been loaded through getProposal yet, or when either key
     * is unknown.
     */
    override fun proposalId(gateKey: String, offerKey: String): Long =
        proposal?.pureOffers?.get(gateKey)?.get(offerKey)?.url ?: 0L

    override fun gate(gateKey: String): GateData = checkNotNull(dataProvider.gatesInfo[gateKey])

    /**
     * Only a missing proposal throws. An unknown gate or offer falls back to empty strings and
     * zero prices.
     */
    override fun createBuyInfo(gateKey: String, offerKey: String): BuyInfo {
        val proposal = getProposal(initialParams.ticketSign)
        val offer = proposal.pureOffers[gateKey]?.get(offerKey)
        val agency = dataProvider.gatesInfo[gateKey]

        return BuyInfo(
            host = searchParams.host.orEmpty(),
            source = searchParams.source.orEmpty(),
            passengersCount = searchParams.passengers.passengersCount,
            searchId = searchId(),
            proposalSign = proposal.sign.orEmpty(),
            gateKey = gateKey,
            gateLabel = agency?.label.orEmpty(),
            isBrandTicket = false,
            isAssisted = agency?.isAssisted ?: false,
            assistedString = agency?.assistedString.orEmpty(),
            offerKey = offerKey,
            url = offer?.url ?: 0L,
            unifiedPrice = offer?.unifiedPrice ?: 0L,
            price = offer?.price ?: 0.0,
            currency = offer?.currency.orEmpty(),
            assistedFallback = false,
            subscriptionTicketId = null
        )
    }

    override fun saveBuyInfo(buyInfo: BuyInfo) {
        buyRepository.buyInfo = buyInfo
    }

    /**
     * Synchronized so concurrent callers fetch the ticket only once. Throws when the results no
     * longer hold the ticket (or the screen was opened without one).
     */
    @Synchronized
    fun getProposal(ticketSign: String?): Proposal {
        proposal?.let { return it }
        val sign = requireNotNull(ticketSign) { "Proposal data is null!" }
        return dataProvider.getTicket(sign).also { proposal = it }
    }

    override fun proposal(): Proposal = getProposal(initialParams.ticketSign)

    override fun generateBoughtTicketStatsParams(
        gateKey: String,
        offerKey: String,
        indexInAgencies: Int,
        itemInAgencyRow: Int,
    ): BoughtTicketParams = BoughtTicketParams(
        proposal = proposal(),
        searchParams = searchParams,
        gateKey = gateKey,
        airlines = dataProvider.airlines,
        gatesInfo = dataProvider.gatesInfo,
        offerKey = offerKey,
        searchId = searchId(),
        baggageFromUpsell = false,
        agencyIndex = indexInAgencies,
        offerIndex = itemInAgencyRow,
        isLocalBaggageFilterEnabled = filterOnlyWithBaggage
    )

    override fun startSearch() {
        searchDashboard.startSearch(searchParams, SearchSource.SearchForm)
    }

    override val searchFormPageType: Int
        get() = if (dataProvider.searchParams.type == 1) 2 else 1
}
