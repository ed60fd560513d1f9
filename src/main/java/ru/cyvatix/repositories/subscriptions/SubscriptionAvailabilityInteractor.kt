package ru.cyvatix.repositories.subscriptions

import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.core.search.params.SearchParams

/**
 * Tells whether the user can follow the prices of a search: the app must have subscriptions and
 * the search must be in economy class (the price service follows economy fares only).
 */
class SubscriptionAvailabilityInteractor(private val buildInfo: AppBuildInfo) {

    fun isSubscriptionAvailable(searchParams: SearchParams): Boolean =
        buildInfo.subscriptionsFeatureEnabled && searchParams.tripClass == ECONOMY

    private companion object {
        const val ECONOMY = "Y"
    }
}
