package ru.cyvatix.screen.agencies.interactor

import cyvatix.flights.booking.model.BuyInfo

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams

/**
 * Contract for the agencies screen: search data access, agency loading and booking. Gates
 * (agencies) and their offers are named by their keys in the search results.
 */
interface AgenciesInteractor {

    // GET searchData ********************************************************************
    fun isCurrentSearchDatePassed(): Boolean

    fun startSearch()

    val searchParams: SearchParams

    fun searchId(): String

    /** The search form's page for the search: 1 simple, 2 complex (open jaw). */
    val searchFormPageType: Int

    fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean)

    /** The id (url) of the gate's offer; 0 when unknown. */
    fun proposalId(gateKey: String, offerKey: String): Long

    fun proposal(): Proposal

    fun gate(gateKey: String): GateData

    // Data for agencies screen initialization ********************************************
    fun loadAgencies(): Single<GroupedByGateOfferViewModel>

    // Booking **********************************************************************
    fun isProposalActual(): Boolean

    fun createBuyInfo(gateKey: String, offerKey: String): BuyInfo

    fun saveBuyInfo(buyInfo: BuyInfo)

    /**
     * [indexInAgencies] is the gate's position in the list, [itemInAgencyRow] the offer's within
     * the gate (both from 0).
     */
    fun generateBoughtTicketStatsParams(
        gateKey: String,
        offerKey: String,
        indexInAgencies: Int,
        itemInAgencyRow: Int
    ): BoughtTicketParams

    companion object {
        // 15 minutes, i.e. 900,000 ms, shared by all implementations.
        val EXPIRATION_TIME_IN_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
