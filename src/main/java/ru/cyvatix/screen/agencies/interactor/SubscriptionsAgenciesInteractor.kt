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
import ru.cyvatix.screen.agencies.model.AgencyListItem.GateViewModel
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel
import ru.cyvatix.screen.agencies.params.SubscriptionAgenciesInitialParams
import ru.cyvatix.screen.agencies.provider.AgenciesDataProvider
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams
import ru.cyvatix.search.SearchDashboard

class SubscriptionsAgenciesInteractor(
    private val initialParams: SubscriptionAgenciesInitialParams,
    private val dataProvider: AgenciesDataProvider,
    private val agenciesComposer: AgenciesViewModelComposer,
    private val buyRepository: BuyRepository,
    private val searchDashboard: SearchDashboard,
    private val isDowngradedGate: zznh,
) : AgenciesInteractor {

    private var filterOnlyWithBaggage = initialParams.isBaggageFilterEnabled
    private var cachedViewModel: GroupedByGateOfferViewModel? = null
    private var proposal: Proposal? = null

    override fun startSearch() {
        searchDashboard.startSearch(dataProvider.searchParams, SearchSource.SearchForm)
    }

    override fun isCurrentSearchDatePassed(): Boolean {
        // Throws NoSuchElementException if the search has no segments.
        val firstSegmentDate = dataProvider.searchParams.segments.first().date
        return DateUtils.isDateBeforeDateShiftLine(firstSegmentDate)
    }

    override fun isProposalActual(): Boolean {
        // A missing finish time counts as expired.
        val searchFinishedTimestamp = dataProvider.searchFinishedTimestamp ?: return false
        val deltaMillis = System.currentTimeMillis() - searchFinishedTimestamp
        return deltaMillis < AgenciesInteractor.EXPIRATION_TIME_IN_MILLIS
    }

    override fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean) {
        this.filterOnlyWithBaggage = filterOnlyWithBaggage
        // Drops the cached model so the next loadAgencies() rebuilds it with the new filter value.
        cachedViewModel = null
    }

    /**
     * Runs on subscription, so a missing proposal reaches the subscriber as an error rather than
     * being thrown here.
     */
    override fun loadAgencies(): Single<GroupedByGateOfferViewModel> =
        Single.fromCallable { getMergedViewModel() }

    override val searchParams: SearchParams
        get() = dataProvider.searchParams

    override fun proposal(): Proposal = getProposal()

    /**
     * Throws IllegalArgumentException if the gate or offer is missing.
     */
    override fun proposalId(gateKey: String, offerKey: String): Long =
        getProposal().pureOffers[gateKey]?.get(offerKey)?.url
            ?: throw IllegalArgumentException("TicketData data is null!")

    /**
     * Throws IllegalStateException for a gate key absent from the gates info.
     */
    override fun gate(gateKey: String): GateData =
        checkNotNull(dataProvider.gatesInfo[gateKey])

    override fun createBuyInfo(gateKey: String, offerKey: String): BuyInfo {
        val proposal = getProposal()
        val offer = proposal.pureOffers[gateKey]?.get(offerKey)
        val params = dataProvider.searchParams
        val gateInfo = dataProvider.gatesInfo[gateKey]
        return BuyInfo(
            host = params.host.orEmpty(),
            source = params.source.orEmpty(),
            passengersCount = params.passengers.passengersCount,
            searchId = dataProvider.searchId,
            proposalSign = proposal.sign.orEmpty(),
            gateKey = gateKey,
            gateLabel = gateInfo?.label.orEmpty(),
            isBrandTicket = false,
            isAssisted = gateInfo?.isAssisted ?: false,
            assistedString = gateInfo?.assistedString.orEmpty(),
            offerKey = offerKey,
            url = offer?.url ?: 0L,
            unifiedPrice = offer?.unifiedPrice ?: 0L,
            price = offer?.price ?: 0.0,
            currency = offer?.currency.orEmpty(),
            assistedFallback = false,
            subscriptionTicketId = initialParams.subscriptionId,
        )
    }

    override fun generateBoughtTicketStatsParams(
        gateKey: String,
        offerKey: String,
        indexInAgencies: Int,
        itemInAgencyRow: Int,
    ): BoughtTicketParams = BoughtTicketParams(
        proposal = getProposal(),
        searchParams = dataProvider.searchParams,
        gateKey = gateKey,
        airlines = dataProvider.airlines,
        gatesInfo = dataProvider.gatesInfo,
        offerKey = offerKey,
        searchId = dataProvider.searchId,
        baggageFromUpsell = false,
        fromFavourites = true,
        agencyIndex = indexInAgencies,
        offerIndex = itemInAgencyRow,
        isLocalBaggageFilterEnabled = filterOnlyWithBaggage,
    )

    override fun searchId(): String = dataProvider.searchId

    override fun saveBuyInfo(buyInfo: BuyInfo) {
        buyRepository.buyInfo = buyInfo
    }

    /** A subscribed ticket is always searched again from the simple search form. */
    override val searchFormPageType: Int
        get() = 1

    private fun getMergedViewModel(): GroupedByGateOfferViewModel {
        // The model is built once and reused until the baggage filter changes.
        cachedViewModel?.let { return it }
        val proposal = getProposal()
        val gates = dataProvider.gatesInfo
        val searchParams = dataProvider.searchParams
        val gateViewModels = LinkedList<GateViewModel>()

        proposal.sortedAgencyCodes(gates).forEachIndexed { index, agencyCode ->
            val offerViewModels = agenciesComposer.createOfferViewModels(
                offers = proposal.offers[agencyCode].orEmpty(),
                gateKey = agencyCode,
                proposal = proposal,
                isComplexTicket = searchParams.type == 1,
                passengersCount = searchParams.passengers.passengersCount,
            )
            // Gates with no offers are skipped, but listIndex keeps the index from the sorted
            // codes, so indexes can have gaps; if the gate at index 1 is empty, the items get 0
            // and 2.
            if (offerViewModels.isNotEmpty()) {
                gateViewModels.add(
                    agenciesComposer.createGateViewModel(
                        gateData = gates[agencyCode],
                        listIndex = index,
                        offerViewModels = offerViewModels,
                        isDowngradeWarningRequired = isDowngradedGate.invoke(agencyCode),
                    )
                )
            }
        }

        val filteredGateViewModels = agenciesComposer.filterByBaggage(gateViewModels)
        val fullCount = gateViewModels.sumOf { it.offerViewModels.orEmpty().size }
        val filteredCount = filteredGateViewModels.sumOf { it.offerViewModels.orEmpty().size }
        val currentList = if (filterOnlyWithBaggage) filteredGateViewModels else gateViewModels

        return GroupedByGateOfferViewModel(
            isOpenJaw = searchParams.type == 1,
            showBaggageFilter = fullCount > filteredCount && filteredCount > 0,
            filterOnlyWithBaggage = filterOnlyWithBaggage,
            proposalSegmentsCount = proposal.segments.size,
            gateViewModels = currentList.sortedWith(proposal.bestPriceAgenciesComparatorForGateViewModel(gates)),
        ).also { cachedViewModel = it }
    }

    /**
     * The subscribed ticket, read once and then kept for the life of this interactor.
     */
    @Synchronized
    fun getProposal(): Proposal =
        proposal ?: dataProvider.getTicket(initialParams.subscriptionId).also { proposal = it }
}
