/*
 * Keeps the list state of the all-subscriptions screen and republishes it through stateRelay, with
 * errorsRelay as a separate signal for failed actions. loadSubscriptions reads direction, ticket
 * and flexible subscriptions on the io scheduler, sorts them into actual and outdated parts, and
 * publishes Success or ReceivingDataError on the ui scheduler. subscribeOnSubscriptionEvents
 * merges the change streams of every repository and passes each event to SubscriptionEventHandler,
 * which rewrites the current Success items. The helper classes in this package reach back into the
 * interactor's public fields, so those fields carry the shared state. The flexible update and
 * remove methods mark the id and emit a start event before the background work begins.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.preferences.AppPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Collections
import kotlin.reflect.KClass
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.ottoevents.subscriptions.DirectionEvent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.repositories.subscriptions.SubscriptionsOutdatedRemovingEvent
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateEvent
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.FlexibleSubscriptionEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.TicketEvent
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionEventsMediator
import ru.cyvatix.search.SearchDashboard
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import io.reactivex.Completable
import ru.cyvatix.screen.subscriptions.repository.LoadPricesFunction
import ru.cyvatix.screen.subscriptions.repository.RemoveSubscriptionAction
import ru.cyvatix.screen.subscriptions.repository.RemoveSubscriptionConsumer
import ru.cyvatix.screen.subscriptions.repository.UpdateSubscriptionPriceFunction
import ru.cyvatix.screen.subscriptions.repository.UpdateSubscriptionRequestFunction
import ru.cyvatix.screen.subscriptions.repository.UpdateSubscriptionResultConsumer
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AddedTicketsIdsMapper
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovedTicketsErrorFilter
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovedTicketsErrorMapper
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovedTicketsSuccessFilter
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovedTicketsSuccessMapper
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovingTicketsFilter
import ru.cyvatix.screen.subscriptionsall.domain.mapping.RemovingTicketsMapper
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel
import timber.log.Timber

/**
 * Several dependencies are public vals because the helper objects built with this interactor read
 * them, for example blockingPlacesRepository in DirectionsToOffersMapper and eventsMediator in
 * SubscriptionEventHandler.
 */
class AllSubscriptionsInteractor(
     val profileStorage: ProfileStorage,
    private val commonSubscriptionsRepository: AllSubscriptionsCommonRepository,
     val subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
     val allDirectionsRepository: AllSubscriptionsDirectionsRepository,
     val allTicketsRepository: AllSubscriptionsTicketsRepository,
    private val allFlexibleSubscriptionRepository: AllSubscriptionsFlexibleRepository,
    private val flexibleSubscriptionsFlexibleRepository: FlexibleSubscriptionsRepository,
    val eventsMediator: SubscriptionEventsMediator,
    private val rxSchedulers: RxSchedulers,
    private val featureFlags: FeatureFlagsRepository,
     val subscriptionsStatistics: SubscriptionsStatistics,
     val outdatedSubscriptionsRepository: OutdatedSubscriptionsRepository,
    val blockingPlacesRepository: BlockingPlacesRepository,
     val searchDashboard: SearchDashboard,
     val appPreferences: AppPreferences
) {

    companion object {
        /**
         * SubscriptionEventHandler matches an event's exact class against this list, so a subclass
         * of one of these types does not raise an error signal.
         */
        val ERROR_EVENTS: List<KClass<out AllSubscriptionsEvent>> =
            listOf(
                DirectionEvent.RemovingError::class,
                TicketEvent.RemovingError::class,
                FlexibleSubscriptionEvent.RemovingError::class,
                FlexibleSubscriptionEvent.UpdateError::class,
                SubscriptionsUpdateEvent.UpdateError::class,
                SubscriptionsOutdatedRemovingEvent.RemovingError::class
            )
    }

    /**
     * The relay is created with Initial, so it always holds a value and new subscribers get the
     * latest state right away.
     */
    val stateRelay = BehaviorRelay.createDefault<AllSubscriptionsState>(AllSubscriptionsState.Initial)

    /**
     * requireNotNull cannot fail here because the relay has a default value and is only ever given
     * non-null states.
     */
    val state: AllSubscriptionsState
        get() = requireNotNull(stateRelay.value)

    /**
     * A PublishRelay keeps no value, so a subscriber that arrives after an error does not see it.
     */
    val errorsRelay = PublishRelay.create<Unit>()

    /**
     * Exposed as plain Observables so that outside code can observe state and errors but not push
     * values.
     */
    val stateObservable: Observable<AllSubscriptionsState> = stateRelay
    val errorsObservable: Observable<Unit> = errorsRelay

    /**
     * Each call starts a new read. Any exception thrown outside the guarded directions read, such
     * as while reading tickets or mapping, reaches onError and sets ReceivingDataError.
     */
    fun loadSubscriptions(): Disposable = Single
        .fromCallable {
            val database = allDirectionsRepository.directionSubscriptionsRepository.database
            // Read under the handler's lock; a database failure yields no directions
            val directions: Iterable<DirectionSubscriptionDBModel> = synchronized(database) {
                try {
                    database.directionsModel.getAll()
                } catch (e: DatabaseException) {
                    Timber.e(e)
                    Collections.emptyList()
                }
            }
            // The list keeps the order directions, then tickets, then flexible subscriptions. For
            // example, 2 directions, 1 ticket and the flag off give 3 items before sorting.
            val directionItems = directions.map { allDirectionsRepository.toListItem(it) }
            val ticketItems = allTicketsRepository.ticketSubscriptionsRepository.subscriptionsDBHandler.allTickets
                .map { allTicketsRepository.toListItem(it) }
            // When the flag is off, flexible subscriptions are not read at all, and the list only
            // holds directions and tickets.
            val flexibleItems = if (featureFlags.isEnabled(FeatureFlag.EXPLORE_DIRECTION_SUBSCRIPTIONS)) {
                allFlexibleSubscriptionRepository.flexibleSubscriptionsRepository.flexibleSubscriptionsDao.getAll()
                    .map { allFlexibleSubscriptionRepository.toListItem(it) }
            } else {
                emptyList()
            }
            directionItems +
                ticketItems +
                flexibleItems
        }
        .map { items ->
            commonSubscriptionsRepository.toActualAndOutdatedSortedLists(items)
        }
        .map { (actualSorted, outdatedSorted) ->
            commonSubscriptionsRepository.concatSubscriptionItems(actualSorted, outdatedSorted)
        }
        .subscribeOn(rxSchedulers.io())
        .observeOn(rxSchedulers.ui())
        .subscribeBy(
            onError = {
                Timber.e(it)
                stateRelay.accept(AllSubscriptionsState.ReceivingDataError)
            },
            onSuccess = {
                stateRelay.accept(AllSubscriptionsState.Success(it))
            }
        )

    /** Loads the subscriptions while signed in and shows NotAuth otherwise (see AuthStatusHandler). */
    fun subscribeOnAuthStatus(): Disposable =
        profileStorage.observeAuthStatus().subscribeBy(onNext = AuthStatusHandler(this))

    /**
     * Applies every subscription event (directions, tickets, flexible subscriptions, updates and
     * the removal of outdated ones) to the list, one at a time, in the order they come.
     */
    fun subscribeOnSubscriptionEvents(): Disposable {
        val directions = allDirectionsRepository.directionSubscriptionsRepository
        val tickets = allTicketsRepository.ticketSubscriptionsRepository
        // Typed as Any because the sources emit different event types. If an emitted value is not
        // an AllSubscriptionsEvent, the cast fails, ReceivingErrorHandler sets ReceivingDataError,
        // and the whole stream stops.
        return Observable.mergeArray<Any>(
            directions.relay.filter(AllSubscriptionsDirectionsRepository.RemovingDirectionsIdsPredicate)
                .map(AllSubscriptionsDirectionsRepository.RemovingDirectionsIdsFunction),
            directions.relay.filter(AllSubscriptionsDirectionsRepository.RemovedDirectionsIdsSuccessPredicate)
                .map(AllSubscriptionsDirectionsRepository.RemovedDirectionsIdsSuccessFunction),
            directions.relay.filter(AllSubscriptionsDirectionsRepository.RemovedDirectionsIdsErrorPredicate)
                .map(AllSubscriptionsDirectionsRepository.RemovedDirectionsIdsErrorFunction),
            directions.addedDirectionsRelay,
            directions.changedDirectionOptionsRelay,
            tickets.relay.filter(RemovingTicketsFilter).map(RemovingTicketsMapper),
            tickets.relay.filter(RemovedTicketsSuccessFilter).map(RemovedTicketsSuccessMapper),
            tickets.relay.filter(RemovedTicketsErrorFilter).map(RemovedTicketsErrorMapper),
            tickets.addedTicketsRelay.map(AddedTicketsIdsMapper),
            flexibleSubscriptionsFlexibleRepository.subscriptionsEventsObservable,
            subscriptionsUpdateRepository.updateEventsObservable,
            outdatedSubscriptionsRepository.outdatedRemovingObservable
        )
            .cast(AllSubscriptionsEvent::class.java)
            .concatMapSingle(SubscriptionEventHandler(this))
            .subscribeBy(onNext = StateRelayConsumer(this), onError = ReceivingErrorHandler(this))
    }

    /** The cheapest offers for a flexible subscription, as offer directions. */
    fun loadOffersFor(subscription: FlexibleSubscriptionDatabaseModel, convenient: Boolean): Single<List<OffersDirection>> {
        val repository = flexibleSubscriptionsFlexibleRepository
        // There is no observeOn, so the caller gets the result on the io scheduler. An error in
        // the place lookup or in the price load fails the returned Single.
        return repository.placesRepository.getPlaceForIata(subscription.destination)
            .flatMap(LoadPricesFunction(repository, subscription, convenient))
            .map(DirectionsToOffersMapper(this))
            .subscribeOn(rxSchedulers.io())
    }

    /** Looks the lowest price of a flexible subscription up again and stores it. */
    fun updateFlexibleSubscription(listItem: SubscriptionFlexibleListItem) {
        val repository = flexibleSubscriptionsFlexibleRepository
        val subscription = listItem.flexibleDbModel
        // The id is marked and UpdateStart is emitted synchronously, before any background work.
        // The result consumer later gets the same id.
        repository.updatingSubscriptionsIds.add(subscription.id)
        repository.subscriptionsEventsRelay.accept(FlexibleSubscriptionEvent.UpdateStart(subscription.id))
        // doOnEvent runs UpdateSubscriptionResultConsumer on success and on error alike, on the io
        // thread. After that, the error handler only logs.
        repository.loadOffers(subscription.destination, repository.getAnywhereSearchParamsFor(subscription, false))
            .flatMap(UpdateSubscriptionPriceFunction(repository, subscription))
            .flatMap(UpdateSubscriptionRequestFunction(repository))
            .subscribeOn(rxSchedulers.io())
            .doOnEvent(UpdateSubscriptionResultConsumer(repository, subscription.id))
            .subscribeBy(onError = UpdateFlexibleSubscriptionErrorHandler)
    }

    fun removeFlexibleSubscription(listItem: SubscriptionFlexibleListItem) {
        val repository = flexibleSubscriptionsFlexibleRepository
        val subscriptionId = listItem.flexibleDbModel.id
        // Same order as the update: the id is marked and RemovingStart is emitted before the
        // removal runs on the io scheduler.
        repository.removingSubscriptionsIds.add(subscriptionId)
        repository.subscriptionsEventsRelay.accept(FlexibleSubscriptionEvent.RemovingStart(subscriptionId))
        // RemoveSubscriptionConsumer sees both completion and failure through doOnEvent, and
        // errors are then only logged.
        Completable.fromAction(RemoveSubscriptionAction(repository, subscriptionId, "favourites", "favourites"))
            .subscribeOn(rxSchedulers.io())
            .doOnEvent(RemoveSubscriptionConsumer(repository, subscriptionId))
            .subscribeBy(onError = RemoveFlexibleSubscriptionErrorHandler)
    }
}
