/*
 * Keeps the results screen's direction subscribe button in step with login, search parameters and
 * subscription tasks. Button clicks and Otto events land here. Each path reads the subscribed
 * state asynchronously and then sets the button on the main thread. All Rx work is collected in
 * one disposable container. A click made while logged out is stored in two fields and replayed
 * after an auth status event.
 */
package ru.cyvatix.screen.results

import android.annotation.SuppressLint
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import cyvatix.profile.auth.api.AuthPrimaryFeature
import cyvatix.profile.auth.api.AuthRouter
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.ottoevents.profile.AuthStatusChangedEvent
import ru.cyvatix.ottoevents.search.SearchParamsChangedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.screen.results.contract.ResultsView
import timber.log.Timber

class SubscriptionManageDelegate(
    val resultsInteractor: ResultsInteractor,
    val resultsRouter: ResultsRouter,
    val authRouter: AuthRouter,
    val profileStorage: ProfileStorage,
    val searchParamsRepository: SearchParamsRepository,
    @Firebase val remoteConfigRepository: AsRemoteConfigRepository,
    val subscriptionInteractor: SubscriptionManageInteractor,
    val subscriptionAvailabilityInteractor: SubscriptionAvailabilityInteractor
) {
    /**
     * Null while no view is attached; every view call goes through a safe call.
     */
    var resultsView: ResultsView? = null
    /**
     * Holds every subscription made here, so clearing it stops pending lookups.
     */
    var disposables = CompositeDisposable()
    /**
     * Set only by a logged-out click and cleared once the auth event replays it.
     */
    var pendingSubscriptionSource: String? = null
    var subscriptionPending = false

    @Subscribe
    fun onAuthStatusChangedEvent(event: AuthStatusChangedEvent) {
        val status = event.authStatus
        // Read before the fields are cleared; with no stored source it falls back to "searchbar".
        val subscriptionSource = pendingSubscriptionSource ?: "searchbar"

        // Runs on every auth change, whatever the status or pending flag.
        resultsInteractor.requestResultViewModelUpdate(false, false)
        updateDirectionSubscriptionState(false)

        // The click is replayed only for status 0 with a click waiting; otherwise the flags stay
        // as they are.
        if (status == 0 && subscriptionPending) {
            subscriptionPending = false

            pendingSubscriptionSource = null

            // The state is checked again first, so a direction that became subscribed meanwhile is
            // not added twice.
            subscriptionInteractor.isSubscribedToDirection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSubscribed ->
                    if (!isSubscribed) {
                        subscribeToDirection(subscriptionSource)
                    }
                }, { Timber.e(it) })
                .addTo(disposables)
        }
    }

    /**
     * Shows the spinner and starts the add call; the result comes back later as a subscription
     * task event.
     */
    fun subscribeToDirection(source: String) {
        resultsView?.setSubscribeButtonState(SubscribeButtonState.PROGRESS, false)
        subscriptionInteractor.directionSubscriptionsRepository.addDirectionSubscription(
            subscriptionInteractor.searchParamsRepository.get(),
            source,
            "search_results"
        )
    }

    // Action types 1 and 2 belong to ticket subscriptions, 11 and 12 to direction subscriptions
    @Subscribe
    fun onSubscriptionTaskError(subscriptionEvent: SubscriptionTaskFailedEvent) {
        val subscriptionTask = subscriptionEvent.subscriptionTask
        val throwable = subscriptionEvent.throwable
        // Failed tasks with type 12, or with any type not listed, change nothing here.
        when (subscriptionTask.actionType) {
            1 -> resultsView?.showTicketSubscriptionUpdateErrorMessage(subscriptionTask.checked, throwable)
            2 -> resultsView?.showTicketSubscriptionUpdateErrorMessage(subscriptionTask.checked, throwable)
            11 -> {
                resultsView?.showDirectionSubscriptionUpdateErrorMessage(subscriptionTask.checked, throwable)
                // The button is rebuilt from the stored state, so it leaves the spinner after a
                // failed add.
                updateDirectionSubscriptionState(false)
            }
        }
    }

    @Subscribe
    @SuppressLint("CheckResult")
    fun onSubscriptionTaskSuccess(subscriptionEvent: SubscriptionTaskSucceedEvent) {
        val subscriptionTask = subscriptionEvent.subscriptionTask
        when (subscriptionTask.actionType) {
            // Ticket tasks also refresh the direction button, with animation.
            1 -> updateDirectionSubscriptionState(true)
            2 -> updateDirectionSubscriptionState(true)
            11,
            12 ->
                if (subscriptionTask.id == searchParamsRepository.get().hashString) {
                    updateDirectionSubscriptionState(true)
                }
        }
        // Runs for every succeeded task, whatever its action type.
        resultsInteractor.requestResultViewModelUpdate(false, false)
    }

    @Subscribe
    fun onUpdateSearchParamsEvent(event: SearchParamsChangedEvent) {
        updateDirectionSubscriptionState(false)
    }

    fun updateDirectionSubscriptionState(animate: Boolean) {
        // The button shows a spinner while the lookup runs, or is hidden when subscriptions are
        // not available for the current parameters.
        val targetState = if (subscriptionAvailabilityInteractor.isSubscriptionAvailable(searchParamsRepository.get())) {
            SubscribeButtonState.PROGRESS
        } else {
            SubscribeButtonState.HIDDEN
        }
        resultsView?.setSubscribeButtonState(targetState, false)

        // Availability is checked again against the current parameters; when unavailable, no
        // lookup runs and the button stays hidden.
        if (subscriptionAvailabilityInteractor.isSubscriptionAvailable(searchParamsRepository.get())) {
            subscriptionInteractor.isSubscribedToDirection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSubscribed ->
                    val newState = if (isSubscribed) SubscribeButtonState.SUBSCRIBED else SubscribeButtonState.UNSUBSCRIBED
                    // Only this final state is animated, and only when the caller passed true.
                    resultsView?.setSubscribeButtonState(newState, animate)
                }, { Timber.e(it) })
                .addTo(disposables)
        }
    }

    /**
     * The subscribe button of the search bar: logged out, the login opens and the subscription
     * waits for the login; logged in, a subscribed direction is removed (after a confirmation)
     * and an unsubscribed one is added.
     */
    fun onSubscribeClicked(source: String) {
        if (!profileStorage.isLoggedIn) {
            subscriptionPending = true
            pendingSubscriptionSource = source
            authRouter.openAuthScreen("search_results", AuthPrimaryFeature.SUBSCRIPTION)
            return
        }
        // The subscribed check runs on the IO scheduler and its handler on the main thread, since
        // the handler shows dialogs and sets the button.
        subscriptionInteractor.isSubscribedToDirection()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubscribeClickedHandler(this, source), SubscribeClickedErrorLogger())
            .addTo(disposables)
    }

    /**
     * Direction subscription events while the screen is shown: the options sheet opens when a
     * subscription was added, and the button turns off when one was removed.
     */
    fun observeDirectionSubscriptions() {
        // The relay is observed on the main thread, and errors are only logged.
        val handle = DirectionSubscriptionEventHandler(this)
        subscriptionInteractor.directionSubscriptionsRepository.relay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handle(it) }, { DirectionSubscriptionErrorLogger(it) })
            .addTo(disposables)
    }
}
