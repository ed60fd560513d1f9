package com.google.android.gms.internal.ads

import com.ixdelia.utils.BuildInfo
import cyvatix.shared.price.Currency
import cyvatix.shared.price.Price
import ru.cyvatix.abtests.SearchResultsType.SearchResultsTypeState
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.di.AppComponent

/**
 * Search helpers: whether results are shown while the search runs, and a ticket's price in the
 * unified currency.
 */
object SearchUtils {

    /**
     * The results-while-searching test runs in every app but the SDK build.
     */
    @JvmStatic
    fun isRealtimeSearchAvailable(): Boolean =
        AppComponent.appComponent.appBuildInfo().appType != BuildInfo.AppType.SDK

    /**
     * True when results are shown while the search runs: the test is available and the current
     * search got the first-tickets variant.
     */
    @JvmStatic
    fun isRealtimeSearchEnabled(): Boolean =
        isRealtimeSearchAvailable() &&
            AppComponent.appComponent.searchDashboard().searchManager.searchResultsType == SearchResultsTypeState.FIRST_TICKETS

    /**
     * The price of the ticket's main offer for all paid passengers, in the unified currency.
     */
    @JvmStatic
    fun unifiedPriceModel(proposal: Proposal, paidPassengers: Int): Price =
        Price(proposal.mainOffer!!.unifiedPrice.toDouble(), Currency.UNIFIED, paidPassengers)
}
