/*
 * Builds analytics events for favourites (ticket and direction subscriptions) and sends each one
 * either to the statistics tracker or to the event bus. Every public send method wraps the event
 * construction in a Single that runs on the io scheduler, because each destination city is turned
 * into a country code through the repository's synchronous lookup. The result arrives in the
 * onSuccess callback. Ticket add and remove use dedicated Callable and Function1 classes that
 * reach back into the outer instance for its repository and tracker. The update-started paths
 * instead return an unbuilt builder, which is built just before it is posted to the bus.
 */
package ru.cyvatix.repositories.subscriptions

import android.annotation.SuppressLint
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.BusProvider
import ru.cyvatix.api.subscriptions.objects.SubscriptionApiConverter
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.constants.Currencies
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.ottoevents.stats.StatsFavouritesActionEvent
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.statistics.params.StatisticsFavouritesParams
import ru.cyvatix.subscriptions.SubscriptionTask
import java.util.concurrent.Callable

/**
 * The Disposables returned by subscribeBy are discarded, so each event is sent and forgotten; the
 * annotation silences the lint check on those ignored results.
 */
@SuppressLint("CheckResult")
class SubscriptionsStatistics(
    val eventBus: BusProvider,
    val blockingPlacesRepository: BlockingPlacesRepository,
    val statisticsTracker: StatisticsTracker
) {
    /**
     * Produces the "Add ticket to Favourites" event from the created-subscription response. The
     * statistics reference gives it the outer repository for the country lookups.
     */
    class TicketAddedCallable(
        private val statistics: SubscriptionsStatistics,
        private val subscriptionCreatedResponse: ItemSubscriptionCreatedResponse,
        private val task: SubscriptionTask
    ) : Callable<StatsFavouritesActionEvent> {

        override fun call(): StatsFavouritesActionEvent {
            val ticket = subscriptionCreatedResponse.info.ticket
            // The ticket is converted into search params with the default currency, so the
            // segments below come from the ticket itself rather than from the task.
            val searchParams: SearchParams = SubscriptionApiConverter.getSearchParams(ticket, Currencies.getDefaultCurrency())

            // When type is 0, only the first segment's destination counts; otherwise every segment
            // adds its own. For example, segments A→B and B→C with type 1 give cities [B, C]. An
            // empty segment list makes first() throw, and the Single then ends in error without
            // tracking anything.
            val cities: List<String> = if (searchParams.type == 0) {
                listOf(searchParams.segments.first().destination)
            } else {
                searchParams.segments.map { it.destination }
            }

            // Countries stay index-aligned with cities, one blocking lookup per city; a repeated
            // city is looked up again and its code repeated.
            val countries = cities.map {
                statistics.blockingPlacesRepository.getCountryForCityIataSync(it).code
            }

            return StatsFavouritesActionEvent.Builder().apply {
                source = task.source
                referringScreen = task.referenceScreen
                action = "Add ticket to Favourites"
                departure = searchParams.segments.first().origin
                this.cities = cities
                this.countries = countries
                // A ticket without a price value is recorded as 0 rather than left unset.
                price = ticket.price?.value ?: 0L
                followMinimalPrice = ticket.isNotificationRequired
            }.build()
        }
    }

    /**
     * Tracks TicketSubscribe with every field of the event re-keyed as a custom parameter, and
     * increments the TicketSubscriptions property in the same call.
     */
    class TicketAddedConsumer(private val statistics: SubscriptionsStatistics) : Function1<StatsFavouritesActionEvent, Unit> {

        override fun invoke(event: StatsFavouritesActionEvent) {
            statistics.statisticsTracker.trackEvent(
                StatisticsEvent.TicketSubscribe,
                StatisticsFavouritesParams(event).toMap().mapKeys { StatisticsParam.CustomParam(it.key) },
                StatisticsProperty.Operation.Increment(StatisticsProperty.TicketSubscriptions)
            )
        }
    }

    /**
     * The removal variant accepts null searchParams and a null price, so it can report a ticket
     * whose search data is no longer available.
     */
    class RemoveTicketStatisticsCallable(
        private val statistics: SubscriptionsStatistics,
        private val searchParams: SearchParams?,
        private val task: SubscriptionTask,
        private val price: Long?,
        private val notificationRequired: Boolean,
        private val ticketSubscriptionNotificationRequired: Boolean
    ) : Callable<StatsFavouritesActionEvent> {

        override fun call(): StatsFavouritesActionEvent {
            // Null searchParams falls into the else branch, which yields null. That null later
            // becomes empty cities and countries and a null departure.
            val cities: List<String>? = if (searchParams != null && searchParams.type == 0) {
                listOf(searchParams.segments.first().destination)
            } else {
                searchParams?.segments?.map { it.destination }
            }

            val countries = cities?.map {
                statistics.blockingPlacesRepository.getCountryForCityIataSync(it).code
            }

            return StatsFavouritesActionEvent.Builder().apply {
                source = task.source
                referringScreen = task.referenceScreen
                action = "Remove ticket from Favourites"
                // Only the null case is guarded here: non-null params with no segments still make
                // first() throw.
                departure = searchParams?.segments?.first()?.origin
                this.cities = cities ?: emptyList()
                this.countries = countries ?: emptyList()
                // The label selects the constructor property; the builder's own price would
                // otherwise shadow it.
                price = this@RemoveTicketStatisticsCallable.price ?: 0L
                followMinimalPrice = notificationRequired
                followTicketPrice = ticketSubscriptionNotificationRequired
            }.build()
        }
    }

    /**
     * Mirror of TicketAddedConsumer for TicketUnsubscribe; it decrements TicketSubscriptions, so
     * an add followed by a remove leaves the counter unchanged.
     */
    class RemoveTicketStatisticsConsumer(private val statistics: SubscriptionsStatistics) : Function1<StatsFavouritesActionEvent, Unit> {

        override fun invoke(event: StatsFavouritesActionEvent) {
            statistics.statisticsTracker.trackEvent(
                StatisticsEvent.TicketUnsubscribe,
                StatisticsFavouritesParams(event).toMap().mapKeys { StatisticsParam.CustomParam(it.key) },
                StatisticsProperty.Operation.Decrement(StatisticsProperty.TicketSubscriptions)
            )
        }
    }

    /**
     * Returns the event builder unbuilt.
     */
    class DirectionUpdateStartedCallable(
        private val statistics: SubscriptionsStatistics,
        private val direction: DirectionSubscriptionDBModel,
        private val source: String,
        private val referenceScreen: String
    ) : Callable<StatsFavouritesActionEvent.Builder> {

        override fun call(): StatsFavouritesActionEvent.Builder {
            val searchParams = direction.parsedSearchParams

            // Uses the shared helper, so an empty segment list produces empty strings instead of
            // an exception.
            val (distinationIatas, countryCodes) = statistics.getCitiesAndCountries(searchParams)

            return StatsFavouritesActionEvent.Builder().apply {
                this.source = this@DirectionUpdateStartedCallable.source
                this.referringScreen = referenceScreen
                this.action = "Direction Update"
                this.departure = searchParams.segments.firstOrNull()?.origin.orEmpty()
                this.cities = distinationIatas
                this.countries = countryCodes
                // The stored minimum price is passed through unchanged.
                this.price = direction.minPrice
            }
        }
    }

    /**
     * Applies the same city rule as the callables, but never throws on empty input. With type 0
     * and no segments it returns [""], and a null country code becomes "". The two lists always
     * have equal length, and the lookup is still made for an empty city.
     */
    private fun getCitiesAndCountries(searchParams: SearchParams): Pair<List<String>, List<String>> {
        val cities = if (searchParams.type == 0) {
            listOf(searchParams.segments.firstOrNull()?.destination.orEmpty())
        } else {
            searchParams.segments.map { it.destination }
        }

        val countries = cities.map {
            blockingPlacesRepository.getCountryForCityIataSync(it).code.orEmpty()
        }

        return cities to countries
    }

    /**
     * Tracks the ticket subscription and counts it up. The places are looked up off the main
     * thread.
     */
    fun sendToStatisticsTicketAddedEvent(task: SubscriptionTask, response: ItemSubscriptionCreatedResponse) {
        // No observeOn is applied, so the consumer runs on the io thread where the callable ran.
        val track = TicketAddedConsumer(this)
        Single.fromCallable(TicketAddedCallable(this, response, task))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { track(it) })
    }

    /**
     * Tracks the removal of a ticket subscription and counts it down. The places are looked up off
     * the main thread.
     */
    fun sendRemoveTicketStatisticsEvent(
        task: SubscriptionTask,
        searchParams: SearchParams?,
        price: Long?,
        notificationRequired: Boolean,
        ticketSubscriptionNotificationRequired: Boolean
    ) {
        val track = RemoveTicketStatisticsConsumer(this)
        Single.fromCallable(
            RemoveTicketStatisticsCallable(
                this,
                searchParams,
                task,
                price,
                notificationRequired,
                ticketSubscriptionNotificationRequired
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { track(it) })
    }

    /**
     * The update of a direction subscription started; like the ticket one it goes to the event
     * bus, built off the main thread (the places are looked up).
     */
    fun sendSubscriptionDirectionUpdateStarted(
        direction: DirectionSubscriptionDBModel,
        source: String,
        referenceScreen: String
    ) {
        // The builder is built inside onSuccess and posted from the io thread; any subscriber on
        // the bus receives it there.
        Single.fromCallable(DirectionUpdateStartedCallable(this, direction, source, referenceScreen))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { eventBus.post(it.build()) })
    }

    /**
     * Counterpart of the direction update for a single ticket. The price comes from the caller,
     * and the cities and countries come from the same empty-tolerant helper.
     */
    fun sendSubscriptionTicketUpdateStarted(
        searchParams: SearchParams,
        ticketPrice: Long,
        source: String,
        referenceScreen: String
    ) {
        // The lambda captures the parameters directly, so no separate Callable class is needed.
        Single.fromCallable {
            val (cities, countries) = getCitiesAndCountries(searchParams)

            StatsFavouritesActionEvent.Builder().apply {
                this.source = source
                this.referringScreen = referenceScreen
                this.action = "Ticket Update"
                this.departure = searchParams.segments.firstOrNull()?.origin.orEmpty()
                this.cities = cities
                this.countries = countries
                this.price = ticketPrice
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { eventBus.post(it.build()) })
    }

    /**
     * Reports a removed direction subscription. The caller supplies the city list as is, so the
     * type-0 rule is not applied here.
     */
    fun sendSubscriptionDeleted(
        cityIatas: List<String>,
        source: String?,
        referenceScreen: String?,
        originIata: String?,
        type: String,
        price: Long?
    ) {
        Single.fromCallable {
            val countryCodes = cityIatas.map {
                // Unlike the helper, a null country code stays null in the list.
                blockingPlacesRepository.getCountryForCityIataSync(it).code
            }

            StatsFavouritesActionEvent.Builder().apply {
                this.source = source
                this.referringScreen = referenceScreen
                this.action = "Remove from Favourites"
                this.departure = originIata
                this.type = type
                this.cities = cityIatas
                this.countries = countryCodes
                // Tracks FlightsUnsubscribe with no counter operation, unlike the ticket paths. A
                // null price becomes 0.
                this.price = price ?: 0L
            }.build()
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { event: StatsFavouritesActionEvent ->
                statisticsTracker.trackEvent(
                    StatisticsEvent.FlightsUnsubscribe,
                    StatisticsFavouritesParams(event).toMap().mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            })
    }

    /**
     * Reports a new direction subscription. The cities, origin and task fields are read on the
     * caller's thread before the Single is created, and only the country lookups are deferred to
     * io.
     */
    fun sendToStatisticsDirectionAddedEvent(
        task: SubscriptionTask,
        data: DirectionSubscriptionStatData
    ) {
        val searchParams = data.searchParams

        // Same type-0 rule as above. Because this runs before the Single, an empty segment list
        // throws here, to the caller, rather than failing the Single.
        val cities = if (searchParams.type == 0) {
            listOf(searchParams.segments.first().destination)
        } else {
            searchParams.segments.map { it.destination }
        }

        val origin = searchParams.segments.first().origin
        val referenceScreen = task.referenceScreen
        val source = task.source
        // A flexibility of 1 is reported as "3days"; any other value, including 0 or a negative
        // number, is reported as "default".
        val type = if (data.flexibility == 1) {
            "3days"
        } else {
            "default"
        }
        val priceValue = data.priceValue

        // All values captured above are plain locals, so the deferred work touches only the
        // repository and the tracker.
        Single.fromCallable {
            val countries = cities.map {
                blockingPlacesRepository.getCountryForCityIataSync(it).code
            }

            StatsFavouritesActionEvent.Builder().apply {
                this.source = source
                this.referringScreen = referenceScreen
                this.action = "Add to Favourites"
                this.departure = origin
                this.type = type
                this.cities = cities
                this.countries = countries
                // The price comes from the data object as given, with no fallback.
                this.price = priceValue
            }.build()
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { event: StatsFavouritesActionEvent ->
                statisticsTracker.trackEvent(
                    StatisticsEvent.FlightsSubscribe,
                    StatisticsFavouritesParams(event).toMap().mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            )
    }
}
