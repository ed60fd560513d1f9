/*
 * Manages route ("direction") subscriptions against the server and a local database: lookups,
 * subscribing, changing flexibility and unsubscribing. Every network call runs on the io
 * scheduler, and its server response is mirrored into the local database. Subscribe and remove
 * work is tracked as a SubscriptionTask in tasksRepository. Each such task ends by posting a
 * succeed or failed event to both eventBus and relay, then leaving the task list. Statistics are
 * sent after successful operations, and an auth observer started at construction can trigger a
 * deferred subscribe.
 */
package ru.cyvatix.repositories.subscriptions

import android.annotation.SuppressLint
import android.app.Application
import cyvatix.common.database.exceptions.DatabaseException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.NoSuchElementException
import retrofit2.HttpException
import ru.cyvatix.BusProvider
import ru.cyvatix.api.RetryRx2Func
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.api.subscriptions.params.SignatureParams
import ru.cyvatix.api.subscriptions.params.SubscriptionFlexibilityParams
import ru.cyvatix.api.subscriptions.params.subscribe.DirectionSubscribeParams
import ru.cyvatix.api.subscriptions.objects.SubscriptionApiConverter
import ru.cyvatix.constants.Currencies
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.DirectionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskDirectionUnsubscribingStartedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionTask
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import timber.log.Timber

class DirectionSubscriptionsRepository(
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
    val network: SubscriptionsService,
    val deviceDataProvider: DeviceDataProvider,
    val tasksRepository: SubscriptionTasksRepository,
    val statistics: SubscriptionsStatistics,
    val commonSubscriptionsRepository: CommonSubscriptionsRepository,
    val database: SubscriptionsDBHandler,
    val eventBus: BusProvider,
    val profileStorage: ProfileStorage,
    application: Application,
) {

    /**
     * Computed once at construction from the Application and sent with every subscribe request.
     */
    val host = CoreDefined.getHost(application)

    /**
     * Read and cleared only by the auth observer; when set, the next matching auth status
     * subscribes using the current search params.
     */
    var currentDirectionIsPendingSubscription: Boolean = false
    /**
     * Synchronized because ids are added on the caller's thread in changeFlexibilty and removed on
     * an io thread inside doOnEvent.
     */
    val changingOptionsDirectionIds = Collections.synchronizedList(mutableListOf<String>())


    /**
     * Carries task lifecycle events (started, succeeded, failed) that mirror the eventBus posts.
     */
    val relay = PublishRelay.create<BaseSubscriptionEvent>()
    /**
     * Emits the stored database model after each successful subscribe.
     */
    val addedDirectionsRelay = PublishRelay.create<DirectionEvent.Added>()
    /**
     * Emits Progress, Success or Error for flexibility changes, keyed by direction id.
     */
    val changedDirectionOptionsRelay = PublishRelay.create<DirectionEvent.DirectionOptionsChangesEvent>()

    /**
     * Holds only the auth status subscription; the other operations subscribe without keeping
     * their disposables.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Runs at construction, so a pending subscription can fire before any other method is
        // called.
        startObserveAuthStatus()
    }

    // Subscribes the pending direction once the user has been authorized
    private fun startObserveAuthStatus() {
        disposables.add(
            profileStorage.observeAuthStatus()
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // The flag is cleared before subscribing so a repeated status emission cannot
                    // start a second subscription.
                    if (it == 0 && currentDirectionIsPendingSubscription) {
                        currentDirectionIsPendingSubscription = false
                        addDirectionSubscription(
                            params = searchParamsRepository.get(),
                            source = "waiting screen",
                            referringScreen = "waiting"
                        )
                    }
                }
        )
    }

    fun hasDirectionSubscription(searchParams: SearchParams): Single<Boolean> {
        // Defers the database check until subscription, so the caller picks the thread.
        return Single.fromCallable { hasDirectionSubscriptionSync(searchParams) }
    }

    fun loadDirectionBySearchParams(searchParams: SearchParams): Single<DirectionSubscriptionDBModel> {
        // A null result from the database makes the Single fail, because RxJava 2 does not allow
        // null values.
        return Single.fromCallable { database.getDirectionBySearchParamsHash(searchParams.hashString) }
    }

    fun loadDirection(directionId: String): Single<DirectionSubscriptionDBModel> {
        return Single.fromCallable { database.getDirection(directionId) }
    }

    @SuppressLint("CheckResult")
    fun addDirectionSubscription(params: SearchParams,
                                 source: String?,
                                 referringScreen: String?,
                                 flexibility: Int? = null) {
        // Falls back to 0 when no search data has been loaded.
        val minPrice = searchDataRepository.searchData?.minPrice ?: 0L
        // The task is registered with type 11 and keyed by the params hash; changeFlexibilty
        // reuses the same type for its statistics.
        val task = tasksRepository.createAndAddTask(11, params.hashString, source, referringScreen)

        val subscribeParams = DirectionSubscribeParams(
                deviceDataProvider.token,
                deviceDataProvider.marker,
                host,
                params,
                minPrice,
                flexibility
        )
        // The server response is written to the database inside flatMap, so both steps run off the
        // main thread. The success handler then receives the response paired with the stored
        // model.
        network.subscribeToRoute(subscribeParams)
            .retry(RetryRx2Func(3000, 1))
            .flatMap {
                Single.fromCallable {
                    val directionDb = database.addDirectionSubscription(it, params, minPrice)

                    Pair(it, directionDb)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Inside apply, "this" is the stored database model and "it" is still the
                // response/model pair.
                it.second.apply {
                    database.addDirectionSubscription(it.first, params, minPrice)

                    // Statistics are built from the server's response, not from the request
                    // params, so they reflect what the server accepted.
                    statistics.sendToStatisticsDirectionAddedEvent(
                        task,
                        DirectionSubscriptionStatData(
                            SubscriptionApiConverter.getSearchParams(
                                it.first.info.direction,
                                Currencies.getDefaultCurrency()
                            ),
                            it.first.info.direction.flexibility,
                            it.first.info.direction.price?.value ?: 0L,
                            it.first.info.direction.isNotificationRequired,
                            it.first.info.direction.isTicketSubscriptionNotificationRequired
                        )
                    )

                    addedDirectionsRelay.accept(DirectionEvent.Added(this))

                    // Success is reported to eventBus before the task leaves the list and to relay
                    // after, so bus listeners still find the task registered.
                    task.checked = true
                    eventBus.post(SubscriptionTaskSucceedEvent(task))
                    tasksRepository.subscriptionTasks.remove(task)
                    relay.accept(SubscriptionTaskSucceedEvent(task))
                }
            }, {
                // Some errors mean local and server subscriptions differ. In that case the full
                // list is refreshed, and the task counts as succeeded if the refresh completes.
                if (commonSubscriptionsRepository.subscriptionsNotSynchronizedWithServer(it)) {
                    commonSubscriptionsRepository.updateSubscriptions()
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            task.checked = true
                            eventBus.post((SubscriptionTaskSucceedEvent(task)))
                            tasksRepository.subscriptionTasks.remove(task)
                            relay.accept(SubscriptionTaskSucceedEvent(task))
                        }, {
                            task.checked = false
                            eventBus.post((SubscriptionTaskFailedEvent(task, it)))
                            tasksRepository.subscriptionTasks.remove(task)
                            relay.accept(SubscriptionTaskFailedEvent(task, it))
                            Timber.e(it, "Add direction subscription")
                        })
                } else {
                    // Any other error fails the task directly.
                    task.checked = false
                    eventBus.post((SubscriptionTaskFailedEvent(task, it)))
                    tasksRepository.subscriptionTasks.remove(task)
                    relay.accept(SubscriptionTaskFailedEvent(task, it))
                    Timber.e(it, "Add direction subscription")
                }
            })
    }

    @SuppressLint("CheckResult")
    fun changeFlexibilty(directionId: String, flexibility: Int, source: String, referringScreen: String) {
        // The id is marked as changing and Progress is emitted before the request, so observers
        // can show the change in progress at once.
        changingOptionsDirectionIds.add(directionId)
        changedDirectionOptionsRelay.accept(DirectionEvent.DirectionOptionsChangesEvent.Progress(directionId))

        network.updateFlexibility(
                deviceDataProvider.token,
                directionId,
                SubscriptionFlexibilityParams(flexibility)
        )
            .doOnEvent { error ->
            val direction1 = if (error != null) null else synchronized(database) {
                try {
                    database.directionsModel.getDirectionById(directionId)?.apply {
                        this.flexibility = flexibility
                        database.directionsModel.createOrUpdate(this)
                    }
                } catch (e: DatabaseException) {
                    // A database failure yields null, which turns into an Error event below.
                    e.printStackTrace()
                    null
                }
            }

            // Runs on both success and error, so the id never stays marked as changing.
            changingOptionsDirectionIds.remove(directionId)

            // Success needs both a server success and an updated row. Example: the server accepts
            // but the row is missing, so direction1 is null, error is null and Error(directionId,
            // null) is emitted.
            val event = if (direction1 != null && error == null) {
                DirectionEvent.DirectionOptionsChangesEvent.Success(directionId, direction1).also {
                    // Reports the change as an "added" event using a fresh task that is never
                    // added to tasksRepository.
                    statistics.sendToStatisticsDirectionAddedEvent(
                        SubscriptionTask(
                            11,
                            direction1.parsedSearchParams.hashString,
                            source,
                            referringScreen
                        ),
                        DirectionSubscriptionStatData(
                            direction1.parsedSearchParams,
                            direction1.flexibility,
                            direction1.minPrice,
                            direction1.isNotificationRequired,
                            direction1.isTicketSubscriptionNotificationRequired
                        )
                    )
                }
            } else {
                // On a server error the error is carried in the event; the onError handler below
                // only logs it.
                DirectionEvent.DirectionOptionsChangesEvent.Error(directionId, error)
            }
            changedDirectionOptionsRelay.accept(event)
        }.subscribeOn(Schedulers.io()).subscribeBy(
            onError = {
                Timber.e(it)
            }
        )
    }

    /**
     * Runs the database query on the calling thread.
     */
    fun hasDirectionSubscriptionSync(searchParams: SearchParams): Boolean {
        return database.getDirectionBySearchParamsHash(searchParams.hashString) != null
    }

    @SuppressLint("CheckResult")
    fun removeDirection(direction: DirectionSubscriptionDBModel, source: String, referenceScreen: String) {
        val directionId = direction.directionId
        // The task is registered with type 12 and keyed by direction id, unlike the params-based
        // overload, which keys by params hash.
        val task = tasksRepository.createAndAddTask(12, directionId, source, referenceScreen)
        removeDirection(direction, task)
    }

    @SuppressLint("CheckResult")
    fun removeDirection(params: SearchParams, source: String?, referenceScreen: String?) {
        val task = SubscriptionTask(
            12,
            params.hashString,
            source,
            referenceScreen
        )
        // The task is added by hand rather than through createAndAddTask, then the started event
        // is sent before the database lookup. The overload called next emits the same started
        // event again.
        tasksRepository.subscriptionTasks.add(task)
        relay.accept(SubscriptionTaskDirectionUnsubscribingStartedEvent(task))
        Single.fromCallable {
            // A missing row becomes NoSuchElementException, which routes to the failure handler
            // below.
            database.getDirectionBySearchParamsHash(params.hashString)
                ?: throw NoSuchElementException("There is no subscription for direction: $params")
        }
            .subscribeOn(Schedulers.io()).subscribe(
                {
                    removeDirection(it, task)
                },
                {
                    task.checked = true
                    eventBus.post(SubscriptionTaskFailedEvent(task, it))
                    tasksRepository.subscriptionTasks.remove(task)
                    relay.accept(SubscriptionTaskFailedEvent(task, it))
                    Timber.e(it, "Remove direction subscription")
                }
            )
    }

    @SuppressLint("CheckResult")
    fun removeDirection(direction: DirectionSubscriptionDBModel, task: SubscriptionTask) {
        // Emitted before the network call.
        relay.accept(SubscriptionTaskDirectionUnsubscribingStartedEvent(task))

        // The same token is sent both as the auth value and inside the signature params.
        val token = deviceDataProvider.token

        network
            .removeDirectionSubscription(
                token,
                direction.directionId,
                SignatureParams(token))
            .onErrorResumeNext {
                // 404 from the server is treated as a successful removal
                if (it is HttpException && it.code() == 404) {
                    Completable.complete()
                } else {
                    Completable.error(it)
                }
            }
            .doOnComplete {
                val directionId = direction.directionId
                // Locks on the same database object as changeFlexibilty so a delete and an update
                // cannot interleave.
                synchronized(database) {
                    try {
                        database.directionsModel.deleteByDirectionId(directionId)
                    } catch (e: DatabaseException) {
                        Timber.e(e)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // On this path success sets checked to false and failure sets it to true.
                    task.checked = false
                    eventBus.post(SubscriptionTaskSucceedEvent(task))
                    relay.accept(SubscriptionTaskSucceedEvent(task))
                    tasksRepository.subscriptionTasks.remove(task)

                    val searchParams = direction.parsedSearchParams
                    val minPrice = direction.minPrice
                    val flexibility = direction.flexibility
                    // Type 0 reports only the first segment's destination; any other type reports
                    // every segment's. Example: segments A→B and B→C give [B] for type 0 and [B,
                    // C] otherwise.
                    val destination = if (searchParams.type == 0) {
                        listOf(searchParams.segments.first().destination)
                    } else {
                        searchParams.segments.map { it.destination }
                    }

                    // The origin comes from the first segment, so an empty segment list throws
                    // here. Flexibility 1 is labelled "3days" and every other value "default".
                    statistics.sendSubscriptionDeleted(
                        destination,
                        task.source,
                        task.referenceScreen,
                        searchParams.segments.first().origin,
                        if (flexibility == 1) "3days" else "default",
                        minPrice
                    )

                }, {
                    task.checked = true
                    eventBus.post(SubscriptionTaskFailedEvent(task, it))
                    tasksRepository.subscriptionTasks.remove(task)
                    relay.accept(SubscriptionTaskFailedEvent(task, it))
                    Timber.e(it, "Remove direction subscription")
                }
            )
    }
}
