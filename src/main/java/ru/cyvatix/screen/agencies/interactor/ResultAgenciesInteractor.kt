/*
 * Builds the data for the agency list screen from a finished search. The proposal is looked up
 * once by the initial ticket sign and kept. loadAgencies turns each gate's offers into gate view
 * models, optionally narrows them to offers with baggage, sorts them by best price, and keeps the
 * result until the baggage filter changes. The same stored proposal and search parameters feed the
 * buy info, the statistics parameters and the proposal id lookups. proposalId and
 * generateBoughtTicketStatsParams read the stored proposal field directly, so they only see a
 * proposal after getProposal has loaded it.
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

    /**
     * Filled lazily by getProposal and never cleared afterwards, so code reading it directly sees
     * null until the first successful load.
     */
    private var proposal: Proposal? = null
    /**
     * Starts from the initial params; every later change goes through setFilterOnlyWithBaggage so
     * that the cached view model is dropped.
     */
    private var filterOnlyWithBaggage: Boolean = initialParams.isBaggageFilterEnabled
    /**
     * Memoized result of loadAgencies; null means the next load rebuilds everything.
     */
    private var cachedViewModel: GroupedByGateOfferViewModel? = null

    override fun getSearchParams(): SearchParams = dataProvider.searchParams

    /**
     * Only the first segment's date is checked; first() throws if the segment list is empty.
     */
    override fun isCurrentSearchDatePassed(): Boolean = DateUtils.isDateBeforeDateShiftLine(
        dataProvider.searchParams
            .segments
            .first()
            .date
    )

    override fun searchId(): String = dataProvider.searchId

    /**
     * A search with no finish timestamp is treated as still actual; otherwise its age must stay
     * under the expiration time, e.g. a search finished moments ago passes.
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
        // Clearing the cache makes the next loadAgencies rebuild with the new filter instead of
        // returning a list built under the old one.
        cachedViewModel = null
    }

    override fun loadAgencies(): Single<GroupedByGateOfferViewModel> = Single.fromCallable {
        // A cached model is returned as is, without touching the data provider again.
        cachedViewModel ?: run {
            val proposal = getProposal(initialParams.ticketSign)
                ?: throw IllegalArgumentException("Proposal data is null!")

            val gatesInfo = dataProvider.gatesInfo
            val agencyViewModels = LinkedList<AgencyListItem.GateViewModel>()
            // The index is the position in sorted agency order and is kept even when a gate is
            // skipped, so 3 gates with an empty second gate give listIndex 0 and 2.
            proposal.sortedAgencyCodes(gatesInfo).forEachIndexed { index, agencyKey ->
                val gateData = gatesInfo[agencyKey]
                val passengersCount = getSearchParams().passengers.passengersCount
                val offerToMinified = proposal.offers[agencyKey] ?: linkedMapOf()
                val offerViewModels = agenciesComposer.createOfferViewModels(
                    offers = offerToMinified,
                    gateKey = agencyKey,
                    proposal = proposal,
                    isComplexTicket = getSearchParams().type == 1,
                    passengersCount = passengersCount
                )
                // Evaluated for every gate, including gates dropped below for having no offers.
                val isDowngraded = isDowngradedGate.invoke(agencyKey)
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
            // The baggage-filtered list is always built, because its offer count decides whether
            // the filter toggle is shown.
            val agenciesWithoutFilterOnly = agenciesComposer.filterByBaggage(agencyViewModels)
            val offersCountWithoutFilter = agencyViewModels.sumOf { it.offerViewModels.orEmpty().size }
            val offersCountWithFilter = agenciesWithoutFilterOnly.sumOf { it.offerViewModels.orEmpty().size }
            val filteredAgencies = when (filterOnlyWithBaggage) {
                false -> agencyViewModels
                true -> agenciesWithoutFilterOnly
            }
            val allAgenciesSorted = filteredAgencies.sortedWith(
                proposal.bestPriceAgenciesComparatorForGateViewModel(dataProvider.gatesInfo)
            )
            // The toggle appears only when baggage filtering removes some offers but not all: 4 of
            // 10 offers passing shows it, while 4 of 4 or 0 of 10 hides it.
            GroupedByGateOfferViewModel(
                isOpenJaw = getSearchParams().type == 1,
                showBaggageFilter = offersCountWithoutFilter > offersCountWithFilter && offersCountWithFilter > 0,
                filterOnlyWithBaggage = filterOnlyWithBaggage,
                proposalSegmentsCount = proposal.segments.count(),
                gateViewModels = allAgenciesSorted
            ).also { cachedViewModel = it }
        }
    }

    /**
     * Reads the stored field without loading it, so the result is 0 both before the proposal is
     * loaded and when the gate or offer is missing.
     */
    override fun proposalId(gateKey: String, offerKey: String): Long =
        proposal?.pureOffers?.get(gateKey)?.get(offerKey)?.url ?: 0

    /**
     * Throws IllegalStateException for a gate key unknown to the data provider.
     */
    override fun gate(gateKey: String): GateData = checkNotNull(dataProvider.gatesInfo[gateKey])

    override fun createBuyInfo(gateKey: String, offerKey: String): BuyInfo {
        // Unlike proposalId, this loads the proposal if needed and throws only when none can be
        // found.
        val proposal = getProposal(initialParams.ticketSign) ?: throw IllegalArgumentException("Proposal data is null!")
        val offer = proposal.pureOffers[gateKey]?.get(offerKey)
        // Missing agency or offer data falls back to empty strings, zero and false rather than
        // failing.
        val agency = dataProvider.gatesInfo[gateKey]

        return BuyInfo(
            host = getSearchParams().host,
            source = getSearchParams().source,
            passengersCount = getSearchParams().passengers.passengersCount,
            searchId = searchId(),
            proposalSign = proposal.sign,
            gateKey = gateKey,
            gateLabel = agency?.label ?: "",
            isBrandTicket = false,
            isAssisted = agency?.isAssisted ?: false,
            assistedString = agency?.assistedString ?: "",
            offerKey = offerKey,
            url = offer?.url ?: 0,
            unifiedPrice = offer?.unifiedPrice ?: 0,
            price = (offer?.price ?: 0.0),
            currency = offer?.currency ?: "",
            assistedFallback = false,
            null
        )
    }

    override fun saveBuyInfo(buyInfo: BuyInfo) {
        buyRepository.buyInfo = buyInfo
    }

    /**
     * Synchronized so that callers on different threads, such as the Single in loadAgencies, do
     * not fetch twice. A null ticket sign leaves the field untouched, and a null result from the
     * provider lets the next call try again.
     */
    @Synchronized
    fun getProposal(ticketSign: String?): Proposal? {
        if (proposal == null && ticketSign != null) {
            proposal = dataProvider.getTicket(ticketSign)
        }
        return proposal
    }

    /**
     * Throws IllegalStateException when the proposal is neither stored nor loadable.
     */
    override fun proposal(): Proposal = checkNotNull(getProposal(initialParams.ticketSign))

    /**
     * Throws if the proposal was never loaded. The click count and licence price are passed as
     * agencyIndex and offerIndex as they stand, with the current baggage filter state recorded.
     */
    override fun generateBoughtTicketStatsParams(
        gateKey: String,
        offerKey: String,
        offerClicksCount: Int,
        offerLicencePriceUsd: Int,
    ): BoughtTicketParams = BoughtTicketParams(
        proposal = proposal ?: throw IllegalArgumentException("Proposal is null"),
        searchParams = getSearchParams(),
        gateKey = gateKey,
        airlines = dataProvider.airlines,
        gatesInfo = dataProvider.gatesInfo,
        offerKey = offerKey,
        searchId = searchId(),
        baggageFromUpsell = false,
        fromFavourites = false,
        agencyIndex = offerClicksCount,
        offerIndex = offerLicencePriceUsd,
        isLocalBaggageFilterEnabled = filterOnlyWithBaggage
    )

    override fun startSearch() {
        searchDashboard.startSearch(getSearchParams(), SearchSource.SearchForm)
    }

    /**
     * Search type 1 maps to form page type 2; any other type maps to 1.
     */
    override fun getSearchFormPageType(): Int = with(dataProvider.searchParams) {
        when (type) {
            1 -> 2
            else -> 1
        }
    }
}
