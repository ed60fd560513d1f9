/*
 * Builds and caches the agency list for one subscription ticket, and supplies purchase and
 * statistics data for the offers picked from it. The ticket is fetched once through getProposal
 * and kept in the proposal field. loadAgencies groups its offers by gate into a
 * GroupedByGateOfferViewModel, and that result is cached until the baggage filter changes.
 * createBuyInfo and generateBoughtTicketStatsParams read the stored proposal directly, so
 * getProposal must have run first, through loadAgencies, proposal() or proposalId.
 */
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

    /**
     * Starts from the initial params. When true, loadAgencies returns only the gate list filtered
     * by baggage.
     */
    private var filterOnlyWithBaggage = initialParams.isBaggageFilterEnabled
    /**
     * Holds the last built list. Setting it to null makes the next loadAgencies rebuild the list.
     */
    private var cachedViewModel: GroupedByGateOfferViewModel? = null
    /**
     * Filled lazily by getProposal and never cleared. A null result from the provider leaves it
     * null, so a later call asks the provider again.
     */
    private var proposal: Proposal? = null

    override fun startSearch() {
        val newParams = dataProvider.searchParams
        searchDashboard.startSearch(newParams, SearchSource.SearchForm)
    }

    override fun isCurrentSearchDatePassed(): Boolean {
        // Throws NoSuchElementException if the search has no segments, because first() needs at
        // least one element.
        val firstSegmentDate = dataProvider.searchParams.segments.first().date
        return DateUtils.isDateBeforeDateShiftLine(firstSegmentDate)
    }

    override fun isProposalActual(): Boolean {
        // A search that never finished has no timestamp and counts as outdated. Otherwise, for
        // example, a search finished 1000 ms ago is actual only while 1000 is below the expiration
        // constant.
        val searchFinishedTimestamp = dataProvider.searchFinishedTimestamp ?: return false
        val deltaMillis = System.currentTimeMillis() - searchFinishedTimestamp
        return deltaMillis < AgenciesInteractor.EXPIRATION_TIME_IN_MILLIS
    }

    override fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean) {
        this.filterOnlyWithBaggage = filterOnlyWithBaggage
        // Clears the cache because the filter decides which list gets cached.
        cachedViewModel = null
    }

    override fun loadAgencies(): Single<GroupedByGateOfferViewModel> =
        Single.fromCallable { getMergedViewModel() }

    override fun getSearchParams(): SearchParams =
        dataProvider.searchParams

    override fun proposal(): Proposal =
        checkNotNull(getProposal(initialParams.subscriptionId))

    override fun proposalId(gateKey: String, offerKey: String): Long =
        getProposal(initialParams.subscriptionId)?.pureOffers?.get(gateKey)?.get(offerKey)?.url
            ?: throw IllegalArgumentException("TicketData data is null!")

    override fun gate(gateKey: String): GateData =
        checkNotNull(dataProvider.gatesInfo[gateKey])

    override fun createBuyInfo(gateKey: String, offerKey: String): BuyInfo {
        // Reads the cached field without calling getProposal, so it fails unless the proposal was
        // loaded earlier. A missing gate or offer does not fail; those fields fall back to empty
        // or zero values below.
        val nonNullProposal = proposal ?: throw IllegalArgumentException("Proposal data is null!")
        val offer = nonNullProposal.pureOffers[gateKey]?.get(offerKey)
        val params = dataProvider.searchParams
        val gateInfo = dataProvider.gatesInfo[gateKey]
        return BuyInfo(
            params.host,
            params.source,
            params.passengers.passengersCount,
            dataProvider.searchId,
            nonNullProposal.sign,
            gateKey,
            gateInfo?.label ?: "",
            isBrandTicket = false,
            gateInfo?.isAssisted ?: false,
            gateInfo?.assistedString ?: "",
            offerKey,
            offer?.url ?: 0,
            offer?.unifiedPrice ?: 0,
            offer?.price ?: 0.0,
            offer?.currency ?: "",
            assistedFallback = false,
            subscriptionTicketId = initialParams.subscriptionId,
        )
    }

    override fun generateBoughtTicketStatsParams(
        gateKey: String,
        offerKey: String,
        allProposalsCount: Int,
        mainProposalsCount: Int,
    ): BoughtTicketParams {
        // Has the same precondition as createBuyInfo: the proposal must already be loaded.
        val nonNullProposal = proposal ?: throw IllegalArgumentException("Proposal data is null")
        return BoughtTicketParams(
            proposal = nonNullProposal,
            searchParams = dataProvider.searchParams,
            gateKey = gateKey,
            airlines = dataProvider.airlines,
            gatesInfo = dataProvider.gatesInfo,
            offerKey = offerKey,
            searchId = dataProvider.searchId,
            baggageFromUpsell = false,
            agencyIndex = allProposalsCount,
            offerIndex = mainProposalsCount,
            isLocalBaggageFilterEnabled = filterOnlyWithBaggage,
        )
    }

    override fun searchId(): String =
        dataProvider.searchId

    override fun saveBuyInfo(buyInfo: BuyInfo) {
        buyRepository.buyInfo = buyInfo
    }

    override fun getSearchFormPageType(): Int =
        1

    private fun getMergedViewModel(): GroupedByGateOfferViewModel {
        // The build runs only when there is no cache. Both the first load and a filter change lead
        // here.
        if (cachedViewModel == null) {
            val proposal = getProposal(initialParams.subscriptionId)
            val gates = dataProvider.gatesInfo
            if (proposal == null) throw IllegalArgumentException("Proposal data is null!")
            val tempGateViewModels = LinkedList<GateViewModel>()
            val sortedAgencyCodes = proposal.sortedAgencyCodes(gates)

            // The index is the position in the sorted codes. Gates skipped for having no offers
            // still use up an index, so the listIndex values can have gaps.
            sortedAgencyCodes.forEachIndexed { index, agencyCode ->
                val gateInfo = gates[agencyCode]
                val passengerCount = dataProvider.searchParams.passengers.passengersCount

                // A gate with no entry in offers gets an empty map. That yields no offer view
                // models, so the gate is left out.
                val nonNullOffers = proposal.offers[agencyCode] ?: linkedMapOf()
                val isOriginShouldBeDisplayedInPrices = dataProvider.searchParams.type == 1
                val offerViewModels = agenciesComposer.createOfferViewModels(
                    offers = nonNullOffers,
                    gateKey = agencyCode,
                    proposal = proposal,
                    isComplexTicket = isOriginShouldBeDisplayedInPrices,
                    passengersCount = passengerCount,
                )
                if (offerViewModels.isNotEmpty()) {
                    // listIndex keeps the pre-sort position, even though the list is re-sorted by
                    // best price when the model is built.
                    val gateListItem = agenciesComposer.createGateViewModel(
                        gateData = gateInfo,
                        listIndex = index,
                        offerViewModels = offerViewModels,
                        isDowngradeWarningRequired = isDowngradedGate(agencyCode),
                    )
                    tempGateViewModels.add(gateListItem)
                }
            }

            val fullGateListItems: List<GateViewModel> = tempGateViewModels
            val filteredGateListItems: List<GateViewModel> =
                agenciesComposer.filterByBaggage(tempGateViewModels)

            // The counts total offers, not gates, and drive the filter toggle. For example, 5
            // offers overall with 3 carrying baggage shows the toggle. With 0 or with all 5
            // carrying baggage, it stays hidden.
            val fullCount = fullGateListItems.sumOf { it.offerViewModels.orEmpty().size }
            val filteredCount = filteredGateListItems.sumOf { it.offerViewModels.orEmpty().size }

            val currentList = when {
                filterOnlyWithBaggage -> filteredGateListItems
                else -> fullGateListItems
            }
            cachedViewModel = GroupedByGateOfferViewModel(
                isOpenJaw = dataProvider.searchParams.type == 1,
                showBaggageFilter = fullCount > filteredCount && filteredCount > 0,
                filterOnlyWithBaggage = filterOnlyWithBaggage,
                proposalSegmentsCount = proposal.segments.size,
                gateViewModels = currentList.sortedWith(proposal.bestPriceAgenciesComparatorForGateViewModel(gates)),
            )
        }
        // Safe to assert here, because the branch above always assigns the cache when it was null.
        return cachedViewModel!!
    }

    /**
     * Synchronized so that concurrent callers see one proposal field. A null subscriptionId
     * returns null and never calls the provider.
     */
    @Synchronized
    fun getProposal(subscriptionId: String?): Proposal? {
        subscriptionId ?: return null
        if (proposal == null) proposal = dataProvider.getTicket(subscriptionId)
        return proposal
    }
}
