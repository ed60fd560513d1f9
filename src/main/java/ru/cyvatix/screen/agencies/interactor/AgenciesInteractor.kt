/*
 * Contract for the agencies screen. It covers reading the current search and its proposal, loading
 * offers grouped by gate as an RxJava Single, and building and saving booking info along with
 * purchase statistics parameters. Callers reach every operation through this interface, and the
 * only shared value is the expiration constant.
 */
package ru.cyvatix.screen.agencies.interactor

import cyvatix.flights.booking.model.BuyInfo

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams

interface AgenciesInteractor {

    // GET searchData ********************************************************************
    fun isCurrentSearchDatePassed(): Boolean

    fun startSearch()

    fun getSearchParams(): SearchParams

    fun searchId(): String

    fun getSearchFormPageType(): Int

    fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean)

    fun proposalId(searchId: String, proposalSign: String): Long

    fun proposal(): Proposal

    fun gate(gateId: String): GateData

    // Data for agencies screen initialization ********************************************
    fun loadAgencies(): Single<GroupedByGateOfferViewModel>

    // Booking **********************************************************************
    fun isProposalActual(): Boolean

    fun createBuyInfo(proposalSign: String, gateId: String): BuyInfo

    fun saveBuyInfo(buyInfo: BuyInfo)

    companion object {
        // TimeUnit converts 15 minutes to 900000 milliseconds.
        val EXPIRATION_TIME_IN_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }

    fun generateBoughtTicketStatsParams(
        gateId: String,
        proposalSign: String,
        position: Int,
        totalCount: Int
    ): BoughtTicketParams
}
