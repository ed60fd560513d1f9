/*
 * Supplies search info for one ticket subscription. Construction reads the stored subscription,
 * seeds a cache with a TicketSearchInfo built from it, and then keeps that cache current as update
 * events for the same search params arrive. Each update re-reads the subscription and copies only
 * its search id and finish timestamp onto the last cached value, keeping params, marker, source
 * and host from the first one. get returns whatever the cache holds last.
 */
package cyvatix.flights.search.ticket.adapter.v1

import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource
import cyvatix.flights.search.ticket.params.TicketSearchInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import cyvatix.flights.search.engine.model.Marker
import cyvatix.search.shared.modelids.SearchId

class SubscriptionSearchInfoDataSource(
    private val userIdentificationPrefs: UserIdentificationPrefs,
    private val subscriptionsDBHandler: SubscriptionsDBHandler,
    subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
    private val subscriptionId: String,
) : TicketSearchInfoDataSource {

    /**
     * Holds the latest info; it starts empty and is filled by the stream subscribed in init.
     */
    private val cache: BehaviorRelay<TicketSearchInfo>

    init {
        cache = BehaviorRelay.create<TicketSearchInfo>()

        // Throws IllegalArgumentException when no subscription with this id is stored, so the data
        // source cannot be constructed for it.
        val initialSubscription = requireNotNull(subscriptionsDBHandler.getTicket(subscriptionId))

        // Re-reads the subscription on each update of its search and refreshes the cached info
        val source = subscriptionsUpdateRepository
            .updateEventsObservable
            .filter { event -> event.searchParams == initialSubscription.searchParams }
            .flatMapMaybe {
                // The database read is deferred into a Maybe so it runs on the io scheduler; a
                // subscription that is no longer stored yields no value.
                Maybe.fromCallable {
                    subscriptionsDBHandler.getTicket(subscriptionId)
                }.subscribeOn(Schedulers.io())
            }
            .map { subscription ->
                val ticketSearchInfo = requireNotNull(cache.value)

                ticketSearchInfo.copy(
                    id = subscription.searchIdOrNull()?.let(::SearchId),
                    finishTimestamp = subscription.finishTimestampOrNull()
                )
            }
            .startWith(
                TicketSearchInfo(
                    id = initialSubscription.searchIdOrNull()?.let(::SearchId),
                    params = initialSubscription.searchParams.toV2(),
                    finishTimestamp = initialSubscription.finishTimestampOrNull(),
                    marker = Marker(userIdentificationPrefs.getMarker()),
                    source = initialSubscription.searchParams.source,
                    host = initialSubscription.searchParams.host
                )
            )

        // Subscribed on the calling thread, so the first value reaches the cache before init ends.
        source.doOnNext(cache::accept).subscribe()
    }

    /**
     * Init has already stored the first value, so after construction this returns the newest info
     * instead of throwing.
     */
    override fun get(): TicketSearchInfo = requireNotNull(cache.value)

    /**
     * An empty search id becomes null, so the info then carries no SearchId.
     */
    private fun TicketSubscriptionDBData.searchIdOrNull(): String? =
        searchId.takeIf(String::isNotEmpty)

    /**
     * searchTime is read as epoch milliseconds and converted in the system default zone; a zero
     * time yields null instead of a date.
     */
    private fun TicketSubscriptionDBData.finishTimestampOrNull(): LocalDateTime? =
        searchTime.takeIf { it != 0L }?.let { time ->
            Instant.ofEpochMilli(time).atZone(Clock.systemDefaultZone().zone).toLocalDateTime()
        }
}
