/*
 * Connects the all-subscriptions list to the interactor and the router. `attachView` registers the
 * presenter on the Otto bus and starts four subscriptions: interactor state and errors, observed
 * on the main thread and pushed to the view, plus the auth-status and subscription-event streams
 * from the interactor. Clicks on ticket, direction and flexible items come in through the adapter
 * listener interfaces. Open actions work only for items that are still actual. Update actions
 * report statistics and then start a refresh search, and remove actions wait for a confirmation
 * dialog before deleting. `detachView` unregisters from the bus before calling the base class.
 */
package ru.cyvatix.screen.subscriptionsall.view

import android.os.Bundle

import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator
import cyvatix.explore.direction.offers.domain.model.DirectionOffersFilterParams
import cyvatix.explore.direction.offers.domain.model.OffersDirection
import cyvatix.explore.direction.offers.view.DirectionOffersArgs
import cyvatix.explore.direction.offers.view.DirectionOffersFragment
import cyvatix.explore.direction.offers.view.DirectionOffersType
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.profile.auth.api.AuthPrimaryFeature
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.old.screen.settings.SettingsRouter

import com.ixdelia.utils.resources.StringProvider
import com.squareup.otto.Subscribe

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.BusProvider
import ru.cyvatix.constants.Currencies
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.subscriptions.LoginButtonClickedEvent
import ru.cyvatix.screen.subcriptionoptions.options.SubscriptionOptionsFragment
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsState
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.HasActualityListItem
import ru.cyvatix.screen.subscriptionsall.model.items.HasStatus
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket
import ru.cyvatix.screen.subscriptionsall.view.adapter.AllSubscriptionsAdapter
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog
import ru.cyvatix.ui.launch.RouterRegistry

/**
 * The adapter calls back into this presenter through the four listener interfaces it implements.
 * The interactor is public because other code reads its repositories and state through this
 * instance.
 */
class AllSubscriptionsPresenter(
     val interactor: AllSubscriptionsInteractor,
    private val performanceTracker: PerformanceTracker,
    private val router: SettingsRouter,
    private val stringProvider: StringProvider,
    private val registry: RouterRegistry
) : BasePresenter<AllSubscriptionsView>(),
    AllSubscriptionsAdapter.TicketsSubscriptionsClickListener,
    AllSubscriptionsAdapter.DirectionsSubscriptionsClickLictener,
    AllSubscriptionsAdapter.FlexibleSubscriptionsClickListener,
    AllSubscriptionsAdapter.RemoveOutdatedClickListener {

    override fun attachView(view: AllSubscriptionsView) {
        // The base class is called first so that `view` and `disposables` are ready before the
        // subscriptions below use them.
        super.attachView(view)
        // Registration lets `onLoginButtonClickedEvent` receive bus events. It must stay paired
        // with the unregister call in `detachView`.
        BusProvider.BUS.register(this)

        // All four subscriptions go into the presenter's `disposables`, so they last as long as
        // that container does. The state and error streams switch to the main thread because their
        // handlers touch the view.
        disposables.addAll(
            interactor.stateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = view::showState
                ),
            interactor.errorsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { view.showErrorMessage() }
                ),
            interactor.subscribeOnAuthStatus(),
            interactor.subscribeOnSubscriptionEvents()
        )
    }

    override fun detachView(retainInstance: Boolean) {
        // Unregistering happens before the base detach so that no bus event reaches the presenter
        // while its view is being taken down.
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    /**
     * An actual ticket opens only if the local database still holds it. An outdated ticket only
     * shows the outdated message.
     */
    override fun onTicketClicked(listItem: SubscriptionsTicket) {
        if (listItem.isActual) {
            val ticket = listItem.ticketDbModel
            val ticketId = ticket.ticketId
            // Opens the ticket only while it is still stored locally
            if (interactor.allTicketsRepository.ticketSubscriptionsRepository.subscriptionsDBHandler.getTicket(ticketId) != null) {
                // Tracing starts only once the ticket is confirmed to exist in storage.
                performanceTracker.startTracing(PerformanceMetric.SUBSCRIPTION_TICKET_OPEN)
                // The ticket sign comes from the stored proposal. The search sign is a fixed
                // literal because the ticket is not opened from a live search.
                val params = TicketInitialParams(
                    TicketSign(ticket.proposal.sign),
                    SearchSign("Legacy subscription search sign"),
                    source = TicketOpenSource("favourites")
                )
                val fragment = (router.emailComposer as TicketFragmentFactory)
                    .createSubscription(params, ticket.ticketId)
                val activity = router.activity()
                // If the router has no activity, nothing opens.
                if (activity != null) {
                    // Phones open the ticket as a full screen. Tablets open it as an overlay.
                    if (!activity.isTablet) {
                        router.appRouter.openScreen(fragment)
                    } else {
                        router.appRouter.openOverlay(fragment, true, true)
                    }
                }
            }
        } else {
            view.showSubscriptionOutdatedMessage()
        }
    }

    /**
     * Statistics are sent first, then a refresh search runs with the search params stored for this
     * ticket. Both source arguments are "favourites".
     */
    override fun onTicketUpdateClicked(listItem: SubscriptionsTicket) {
        interactor.subscriptionsStatistics.sendSubscriptionTicketUpdateStarted(
            listItem.ticketDbModel.searchParams,
            listItem.ticketDbModel.price,
            "favourites",
            "favourites"
        )
        interactor.subscriptionsUpdateRepository.startSearch(listItem.ticketDbModel.searchParams)
    }

    override fun onTicketRemoveClicked(listItem: SubscriptionsTicket) {
        // If the activity or its dialog delegate is null, no dialog appears and nothing is
        // removed. The removal runs only inside the confirm callback.
        router.activity()?.dialogDelegate?.createDialog(
            RemoveSubscriptionConfirmationDialog.Factory.create(
                RemoveSubscriptionConfirmationDialog.SubscriptionType.TICKET
            ) {
                interactor.allTicketsRepository.ticketSubscriptionsRepository.removeTicket(
                    listItem.ticketDbModel,
                    "favourites",
                    "favourites"
                )
            }
        )
    }

    override fun onDirectionClicked(listItem: SubscriptionsDirection) {
        // Segments, passengers and trip class are copied from the stored params. The currency
        // comes from the current default, not from the saved subscription.
        if (listItem.isActual) {
            performanceTracker.startTracing(PerformanceMetric.SUBSCRIPTION_SEARCH_STARTUP)
            val parsedSearchParams = listItem.directionDbModel.parsedSearchParams
            val source = SearchSource.Subscriptions
            val searchParams = SearchParams.Builder()
                .segments(parsedSearchParams.segments)
                .source("")
                .passengers(parsedSearchParams.passengers)
                .tripClass(parsedSearchParams.tripClass)
                .currency(Currencies.getDefaultCurrency())
                .build()
            // The search starts before the search screen opens, so the screen finds a running
            // search.
            interactor.searchDashboard.startSearch(searchParams, source)
            router.openSearchScreen()
        } else {
            view.showSubscriptionOutdatedMessage()
        }
    }

    override fun onDirectionUpdateClicked(listItem: SubscriptionsDirection) {
        // This mirrors the ticket update: statistics are sent first, then a search runs with the
        // direction's parsed params.
        interactor.subscriptionsStatistics.sendSubscriptionDirectionUpdateStarted(
            listItem.directionDbModel,
            "favourites",
            "favourites"
        )
        interactor.subscriptionsUpdateRepository.startSearch(listItem.directionDbModel.parsedSearchParams)
    }

    override fun onDirectionRemoveClicked(listItem: SubscriptionsDirection) {
        // The direction is removed only from the callback that the router's warning dialog
        // invokes.
        router.showRemoveDirectionWarningDialog {
            interactor.allDirectionsRepository.directionSubscriptionsRepository.removeDirection(
                listItem.directionDbModel,
                "favourites",
                "favourites"
            )
        }
    }

    override fun onDirectionSettingsClicked(listItem: SubscriptionsDirection) {
        val directionId = listItem.directionDbModel.directionId
        val fragment = SubscriptionOptionsFragment().apply {
            // The direction id is passed through fragment arguments, so it survives fragment
            // recreation. The key must match the one the options fragment reads.
            arguments = Bundle().apply {
                putString("arg_direction_id", directionId)
            }
        }
        router.appRouter.openModalBottomSheet(fragment)
    }

    override fun onFlexibleClicked(listItem: SubscriptionFlexibleListItem) {
        if (listItem.isActual) {
            // The offers fragment calls this anonymous navigator back. It calls `loadOffers` to
            // fill its list and `handleOfferDirectionChosen` when the user picks an offer, which
            // starts a new search.
            val openBuilder = object : DirectionOffersExternalNavigator {
                override fun handleOfferDirectionChosen(direction: OffersDirection, offersType: DirectionOffersType) {
                    // A one-way or round-trip search is built from the chosen offer. With a return
                    // date, two segments are added: origin→destination on the depart date and
                    // destination→origin on the return date, both formatted with ISO_DATE. Without
                    // a return date, only the first segment is added.
                    val searchParams = SearchParams.Builder()
                        .tripClass("Y")
                        .passengers(Passengers(1, 0, 0))
                        .currency(interactor.appPreferences.currency.get())
                        .source(".subscriptions")
                        .addSegment(
                            direction.origin,
                            direction.destination,
                            direction.departDate.format(DateTimeFormatter.ISO_DATE)
                        )
                        .let { builder ->
                            direction.returnDate?.let {
                                // The `?: builder` branch keeps the chain going on the same
                                // builder when `returnDate` is null.
                                builder.addSegment(
                                    direction.destination,
                                    direction.origin,
                                    it.format(DateTimeFormatter.ISO_DATE)
                                )
                            } ?: builder
                        }
                        .build()

                    val source = SearchSource.AnywhereAllPrices(".subscriptions")
                    // When the offer is direct, `filterStops` is true.
                    interactor.searchDashboard.startSearch(searchParams, source, filterStops = direction.isDirect)
                    router.openSearchScreen()
                }

                override fun loadOffers(params: DirectionOffersFilterParams): Single<List<OffersDirection>> {
                    // Offers load for this flexible subscription, with the fragment's convenience
                    // flag, and are delivered on the main thread for the fragment's UI.
                    return interactor.loadOffersFor(listItem.flexibleDbModel, params.isConvenient)
                        .observeOn(AndroidSchedulers.mainThread())
                }

                override fun handleWeekDayFilterApplying(checkedDaysOfWeek: Set<DayOfWeek>) {}
            }
            // The title is the destination name of the last segment. It falls back to an empty
            // string when there are no segments or the name is null.
            val title = listItem.segments.lastOrNull()?.destinationName.orEmpty()
            val subtitle = stringProvider.getString(R.string.anywhere_offers_subtitle)
            val bottomSheetDialogFragment = DirectionOffersFragment.create(
                DirectionOffersArgs(title, subtitle, DirectionOffersType.ALL),
                openBuilder
            )
            router.appRouter.openScreen(bottomSheetDialogFragment)
        } else {
            view.showSubscriptionOutdatedMessage()
        }
    }

    override fun onFlexibleUpdateClicked(listItem: SubscriptionFlexibleListItem) {
        // Updating is delegated entirely to the interactor, with no statistics call here, unlike
        // tickets and directions.
        interactor.updateFlexibleSubscription(listItem)
    }

    override fun onFlexibleRemoveClicked(listItem: SubscriptionFlexibleListItem) {
        // Like the direction removal, the flexible subscription is deleted only after the warning
        // dialog's callback fires.
        router.showRemoveDirectionWarningDialog {
            interactor.removeFlexibleSubscription(listItem)
        }
    }

    override fun onRemoveOutdatedClicked() {
        // `items` is null whenever the state is not `Success`, for example while loading or after
        // an error.
        val items = (interactor.state as? AllSubscriptionsState.Success)?.items
        // Nothing to do when there is no list or outdated subscriptions are already being removed
        val completable = if (items == null || items.any {
                it is HasActualityListItem && !it.isActual &&
                    it is HasStatus && it.status == SubscriptionStatus.Removing
            }) {
            Completable.complete()
        } else {
            // `ignoreElement` drops the repository's emitted value and keeps only completion or
            // error.
            interactor.outdatedSubscriptionsRepository.removeOutdated().ignoreElement()
        }
        // The subscription has no handlers; it is added to `disposables` so it ends with the
        // presenter's other subscriptions.
        completable.subscribeBy().addTo(disposables)
    }

    /**
     * Otto delivers this only while the presenter is registered, which is between `attachView` and
     * `detachView`. The auth screen opens with the subscription feature as its purpose.
     */
    @Subscribe
    fun onLoginButtonClickedEvent(event: LoginButtonClickedEvent) {
        (router.buildInfo as AuthRouter).openAuthScreen("favourites", AuthPrimaryFeature.SUBSCRIPTION)
    }
}
