/*
 * Sealed set of events tracing one subscription update for a given set of search params, each also
 * usable as an AllSubscriptionsEvent, so consumers can switch exhaustively over the four cases.
 */
package ru.cyvatix.repositories.subscriptions

import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.params.SearchParams

sealed class SubscriptionsUpdateEvent(open val searchParams: SearchParams) : AllSubscriptionsEvent {
    /**
     * Only this case carries the search data.
     */
    data class UpdateRemotelyStart(
        override val searchParams: SearchParams,
        val searchData: SearchData
    ) : SubscriptionsUpdateEvent(searchParams)

    data class UpdateStart(override val searchParams: SearchParams) : SubscriptionsUpdateEvent(searchParams)
    data class UpdateSuccess(override val searchParams: SearchParams) : SubscriptionsUpdateEvent(searchParams)
    data class UpdateError(override val searchParams: SearchParams) : SubscriptionsUpdateEvent(searchParams)
}
