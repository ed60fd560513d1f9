/*
 * Presenter for the hotel details screen: while a view is attached it binds screen models from the
 * hotel screen interactor, forwards analytics events, reacts to failed searches and dispatches
 * every user action from the view. On attach it opens four subscriptions (screen model, analytics
 * events, search errors, view actions), all tied to the view's lifetime through
 * subscribeUntilDetach, and then reports that the hotel was opened. Actions are routed to the
 * router, the per-segment interactors or analytics, mostly by one when block in handleViewActions.
 * A feature flag plus an A/B test state decide whether a floating main action button is shown and
 * which action it performs.
 */
package com.calbelor.ui.screen.hotel.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.flights.search.informer.isOutdated
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.api.error.ApiRequestError
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.main.adapter.HotelModelAdapterDelegates.BestOfferDelegate
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerView
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationView
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsView
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.hotel.offers.OffersComponent
import com.calbelor.ui.screen.hotel.offers.OffersConfirmInitialData
import com.calbelor.ui.screen.hotel.offers.OffersFragment
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.image.HotelPhotoViewAction
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.HotelNavigation
import timber.log.Timber

/**
 * Both analytics and hotelAnalytics are HotelAnalytics instances and both are used to send hotel
 * events; appAnalytics receives app-wide events instead. Every stream started here ends on detach,
 * except work the interactors keep alive themselves.
 */
class HotelScreenPresenter(
    private val analytics: HotelAnalytics,
    private val application: Application,
    private val appAnalytics: AppAnalytics,
    private val appAnalyticsData: AppAnalyticsData,
    private val buildInfo: BuildInfo,
    private val deviceInfo: DeviceInfo,
    private val hotelAnalytics: HotelAnalytics,
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val hotelAnalyticsInteractor: HotelAnalyticsInteractor,
    private val hotelFeatureExternalNavigator: HotelFeatureExternalNavigator,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelScreenInteractor: HotelScreenInteractor,
    private val initialData: HotelScreenInitialData,
    private val profilePreferences: ProfilePreferences,
    private val router: HotelScreenRouter,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val sharingInteractor: SharingInteractor,
    private val stringProvider: StringProvider,
    switchFavoriteStateAuthProcessor: SwitchFavoriteStateAuthProcessor,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val flagrAbTestRepository: AbTestRepository
) : BasePresenter<HotelScreenView>() {

    /**
     * Order matters: super.attachView must run first so that view is set and subscribeUntilDetach
     * has a lifetime to bind to. Screen duration tracking starts here and ends in detachView, or
     * earlier when the user closes the screen.
     */
    override fun attachView(view: HotelScreenView) {
        super.attachView(view)

        // The main action button is configured once, before any model arrives, so its type is
        // right from the first frame. DEFAULT_FLOW maps to MainActionType.NONE; each of the three
        // floating button states maps to its own action type.
        if (isHotelNavExpEnabled) {
            val mainActionType = when (hotelNavExpState) {
                HotelNavigation.HotelNavigationState.FLOATING_BUTTON_BOOKING -> MainActionType.BOOK
                HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT -> MainActionType.ROOM_SELECT
                HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM -> MainActionType.ROOM_SELECT_BOOKING
                HotelNavigation.HotelNavigationState.DEFAULT_FLOW -> MainActionType.NONE
            }
            view.setupMainActionButton(mainActionType)
        }
        hotelAnalyticsData.screenDuration.trackStart()
        // Models are bound on the UI thread in the order they are emitted, and each one is logged
        // with its class name.
        hotelScreenInteractor.hotelScreenModel
            .doOnNext { model -> Timber.d("Hotel screen model: %s", model.javaClass.simpleName) }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = { model ->
                view.bindTo(model)
                if (isHotelNavExpEnabled) {
                    // Only BasicContent and FullContent carry a best offer. When bestOfferModel is
                    // present the button is updated with it; when it is null, or for any other
                    // model type, only bindTo runs and the button keeps its last state. The
                    // experiment state is read again for every model, because hotelNavExpState is
                    // a getter.
                    if (model is HotelScreenModel.BasicContent) {
                        val mainActionType = when (hotelNavExpState) {
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_BOOKING -> MainActionType.BOOK
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT -> MainActionType.ROOM_SELECT
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM -> MainActionType.ROOM_SELECT_BOOKING
                            HotelNavigation.HotelNavigationState.DEFAULT_FLOW -> MainActionType.NONE
                        }
                        model.bestOfferModel?.let { view.updateMainActionButton(mainActionType, it) }
                    } else if (model is HotelScreenModel.FullContent) {
                        val mainActionType = when (hotelNavExpState) {
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_BOOKING -> MainActionType.BOOK
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT -> MainActionType.ROOM_SELECT
                            HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM -> MainActionType.ROOM_SELECT_BOOKING
                            HotelNavigation.HotelNavigationState.DEFAULT_FLOW -> MainActionType.NONE
                        }
                        model.bestOfferModel?.let { view.updateMainActionButton(mainActionType, it) }
                    }
                }
            })
        // Events from the analytics interactor go straight to analytics.sendEvent for as long as
        // the view is attached.
        hotelAnalyticsInteractor.analyticsEvents
            .subscribeUntilDetach(onNext = analytics::sendEvent)
        // Only Search.Error values from the shared search stream reach handleSearchError, and they
        // are delivered on the UI thread. An error in the stream itself is only logged, so the
        // screen stays open.
        searchRepository.searchStream
            .ofType(Search.Error::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = ::handleSearchError, onError = { Timber.w(it) })

        // Every view action, from any segment, enters one handler and is told apart there by its
        // type.
        view.observeViewActions()
            .subscribeUntilDetach(onNext = ::handleViewActions)
        // Sent once per attach, so attaching the view again reports the hotel as opened again.
        hotelAnalytics.sendEvent(HotelAnalyticsEvent.OnHotelOpen(initialData.hotelId))
    }

    /**
     * trackEnd runs before super.detachView, which pairs it with the trackStart in attachView.
     */
    override fun detachView() {
        hotelAnalyticsData.screenDuration.trackEnd()
        super.detachView()
    }

    /**
     * A failed search always shows a message and returns the app to its root. The message is the
     * network one only when the cause is an ApiRequestError of kind NETWORK; any other error type,
     * or any other kind, gets the server message.
     */
    private fun handleSearchError(error: Search.Error) {
        val apiError = error.error as? ApiRequestError
        view?.showError(
            message = stringProvider.getString(
                if (apiError?.kind == ApiRequestError.Kind.NETWORK) {
                    ru.cyvatix.core.R.string.hl_error_message_network
                } else {
                    ru.cyvatix.core.R.string.hl_error_message_server
                }
            )
        )
        // Overlays and the persistent bottom sheet are closed before backToRoot, so none of them
        // stays on screen after navigation.
        router.appRouter.closeAllOverlays()
        router.appRouter.closePersistentBottomSheet()
        router.appRouter.backToRoot(true)
    }

    /**
     * Runs in two passes. The if-chain first handles side effects that some actions need on top of
     * their when branch: an outdated offer click fills analytics and then also shows the alert
     * below, and OnCloseClick first tears down all subscriptions and then reaches
     * handleHotelBackPressed. OnCloseWithBackPressed has no when branch, so for it only the
     * teardown runs.
     */
    private fun handleViewActions(action: Any) {
        if (action is BestOfferView.Actions.OnOutdatedOfferClicked) {
            // The final true argument is passed together with the room, gate, search time and
            // expiry values of the clicked offer, before the outdated event is sent.
            hotelAnalyticsInteractor.fillOutdateOfferData(
                action.roomId,
                action.gateId,
                action.searchTimeStamp,
                action.expirationTimeout,
                true
            )
            analytics.sendEvent(HotelAnalyticsEvent.OnOutOfDateBooking)
        } else if (
            action is HotelScreenActions.OnCloseWithBackPressed ||
            action is HotelScreenActions.OnCloseClick
        ) {
            // Closing ends screen duration tracking right away, and the hotel's current favorite
            // status is saved so the close event can report it.
            hotelAnalyticsInteractor.analyticsData.screenDuration.trackEnd()
            hotelAnalyticsInteractor.analyticsData.actualInFavorites.set(
                hotelAnalyticsInteractor.favoritesRepository.isFavorite(hotelAnalyticsInteractor.initialData.hotelId)
            )
            analytics.sendEvent(HotelAnalyticsEvent.OnCloseHotelScreen)
            // Every segment's subscriptions and the offers repository's disposables are dropped,
            // so no loading or analytics work keeps running after the user leaves. The phase
            // interactor only has a single nullable disposable, so it is disposed rather than
            // reset.
            hotelScreenInteractor.apply {
                resetCompositeDisposable()
                hotelScreenPhaseInteractor.disposable?.dispose()
                bestOfferInteractor.disposables.clear()
                hotelLocationInteractor.resetCompositeDisposable()
                hotelCardInteractor.resetCompositeDisposable()
                hotelAppBarInteractor.resetCompositeDisposable()
                favoriteInteractor.resetCompositeDisposable()
                ratingsSegmentInteractor.resetCompositeDisposable()
                reviewsInteractor.resetCompositeDisposable()
                hotelInfoInteractor.resetCompositeDisposable()
                hotelBannerInteractor.resetCompositeDisposable()
                hotelAmenitiesInteractor.resetCompositeDisposable()
                roomAmenitiesInteractor.resetCompositeDisposable()
                suggestionsInteractor.resetCompositeDisposable()
                hotelOffersRepository.disposables.clear()
            }
        }
        // Each action type matches at most one branch; types with no branch (such as
        // OnCloseWithBackPressed) fall through without any effect.
        when (action) {
            is HotelScreenActions.OnRetryAfterError -> {
                hotelScreenInteractor.apply {
                    // A fresh hotel info observable is built first, so each interactor
                    // re-subscribed below reads from the new request and not from the failed one.
                    // Every interactor is reset before it observes again, which keeps it from
                    // holding two subscriptions. The phase model is observed last, after all
                    // segment streams are running again.
                    hotelInfoRepository.hotelInfo = hotelInfoRepository.initHotelInfoObservable()
                    hotelInfoInteractor.resetCompositeDisposable()
                    hotelInfoInteractor.observeHotelInfo()
                    hotelBannerInteractor.resetCompositeDisposable()
                    hotelBannerInteractor.observeHotelBanner()
                    roomAmenitiesInteractor.resetCompositeDisposable()
                    roomAmenitiesInteractor.observeHotelAmenities()
                    hotelAmenitiesInteractor.resetCompositeDisposable()
                    hotelAmenitiesInteractor.observeHotelAmenities()
                    ratingsSegmentInteractor.resetCompositeDisposable()
                    ratingsSegmentInteractor.observeRatingData()
                    retryReviewsSearch()
                    suggestionsInteractor.resetCompositeDisposable()
                    suggestionsInteractor.observeSuggestions()
                    hotelScreenPhaseInteractor.observePhaseModel()
                }
                // Analytics events are re-subscribed as well, since the retry restarts the streams
                // they depend on.
                hotelAnalyticsInteractor.resetCompositeDisposable()
                hotelAnalyticsInteractor.observeAnalyticsEvents()
            }
            is HotelScreenActions.OnShareClick -> {
                // Instant builds can't share and only show the install prompt. Otherwise the share
                // parameters are built off the main thread; progress shows on subscribe and hides
                // after success or error alike.
                if (buildInfo.isInstant) {
                    view?.showInstantAppInstallPrompt()
                } else {
                    sharingInteractor.share()
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui())
                        .doOnSubscribe { view?.showProgress() }
                        .doAfterTerminate { view?.hideProgress() }
                        .subscribeUntilDetach(
                            onSuccess = { params ->
                                view?.openSharingDialogChooser(params.title, params.text)
                            },
                            onError = {
                                analytics.sendEvent(HotelAnalyticsEvent.OnShareFailed)
                                Timber.w(it)
                            }
                        )
                }
            }
            is HotelScreenActions.OnFavoriteClick -> {
                // Three cases: instant apps get the install prompt plus an analytics event;
                // phones, and hotels opened from results, toggle the favorite at once; everywhere
                // else a confirmation dialog is shown first, and the toggle only happens on
                // OnRemoveFromFavoritesConfirm.
                if (buildInfo.isInstant) {
                    appAnalytics.sendEvent(AppAnalyticsEvent.InstantAppInstallDialogOpened)
                    view?.showInstantAppInstallPrompt()
                } else if (deviceInfo.isPhone || initialData.source is HotelSource.Results) {
                    switchFavoriteState()
                } else {
                    // The dialog opens once hotelDataWithAllOffers emits. If that stream completes
                    // without emitting, the error is logged and no dialog opens.
                    hotelOffersRepository.hotelDataWithAllOffers
                        .firstOrError()
                        .observeOn(rxSchedulers.ui())
                        .subscribeUntilDetach(
                            onSuccess = { data ->
                                view?.showDeleteFromFavoritesDialog(hotelName = data.hotel.name)
                            },
                            onError = { Timber.w(it) }
                        )
                }
            }
            is HotelScreenActions.OnRemoveFromFavoritesConfirm -> {
                switchFavoriteState()
            }
            is HotelScreenActions.OnCloseClick -> {
                router.externalRouter.handleHotelBackPressed()
            }
            is HotelPhotoViewAction.PhotoClicked -> {
                router.openHotelPhotoGallery()
            }
            is HotelPhotoViewAction.PhotoViewed -> {
                // The viewed photo's id is added to the app bar gallery swipe data.
                hotelAnalyticsData.appBarGallerySwipeCount.addData(action.id)
            }
            is BestOfferView.Actions.OnRetryOffersSearch,
            is BestOfferView.Actions.OnUpdateOffers,
            is BestOfferView.Actions.OnChangeSearchParams -> {
                // The search referrer is set to OTHER before returning to the search form, so the
                // next search is attributed to this button and not to a leftover value.
                val searchReferrerButton = appAnalyticsData.searchReferrerButton
                searchReferrerButton.set(searchReferrerButton.serialize(SearchReferrerButton.OTHER))
                router.returnToSearchForm()
            }
            is BestOfferView.Actions.OnShowPhotos -> {
                // Room photos are preferred; an empty list falls back to the hotel gallery.
                if (action.roomPhotos.isNotEmpty()) {
                    router.openRoomPhotoGallery(roomType = action.roomType, photos = action.roomPhotos)
                } else {
                    router.openHotelPhotoGallery()
                }
            }
            is BestOfferView.Actions.OnBook -> {
                val offer = action.offer
                val referrer = action.referrer
                // browserHash mixes gate and room ids, e.g. gate 5 and room 3 give 5 * 37 + 3 =
                // 188. The offer confirm dialog opens only after the browser data is ready, and
                // the two analytics events are sent right before it opens. A failure is only
                // logged and nothing opens.
                hotelAnalyticsInteractor
                    .fillBrowserData(
                        source = BrowserSource.BEST_OFFER,
                        browserHash = offer.gate.id * 37 + offer.roomId
                    )
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach(
                        onSuccess = { browserData ->
                            val gateId: Int = offer.gate.id
                            appAnalytics.sendEvent(
                                AppAnalyticsEvent.MainPageOfferDetailsSelected(gateId, referrer)
                            )
                            analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingOpened(gateId, referrer))
                            router.openOfferConfirmDialog(
                                gate = offer.gate,
                                fallbackUrl = offer.fallbackUrl,
                                browserData = browserData,
                                referrer = referrer
                            )
                        },
                        onError = { Timber.w(it) }
                    )
            }
            is BestOfferView.Actions.OnBookLoading -> {
                // Booking while offers are still loading only shows a message.
                view?.showUnableBookOfferMessage()
            }
            is BestOfferView.Actions.OnOutdatedOfferClicked -> {
                router.showOfferOutdatedAlert()
            }
            is BestOfferView.Actions.OnShowOffers -> {
                // This branch is taken only in the FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM state,
                // and it doesn't check the feature flag. Offers open only when the results are
                // final and an offer exists; otherwise the live offers message is shown.
                if (hotelNavExpState == HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM) {
                    val currentIsFinal = action.isFinal
                    val referrer = action.referrer
                    val offer = action.offer
                    // The search info is taken only when the search stream currently holds
                    // Search.Results. Any other value, or no value at all, gives null.
                    val search = (searchRepository.searchStream.value as? Search.Results)?.searchInfo
                    if (currentIsFinal && offer != null) {
                        // An outdated offer shows the alert without opening anything; the alert's
                        // callback reloads the hotel without a loader and then repeats the offers
                        // search with one. With no search info, the offer is treated as current.
                        if (search != null && offer.isOutdated(search)) {
                            router.showOfferOutdatedAlert({
                                hotelScreenInteractor.retryMainRequest(
                                    hotelId = initialData.hotelId,
                                    showLoader = false
                                )
                                hotelScreenInteractor.retryOffersSearch(showLoader = true)
                            })

                        } else {
                            // No connectivity service, no active network, or a network that isn't
                            // connected all count as offline, and only the network error is shown.
                            val connectivityManager = (application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                            val networkInfo = connectivityManager?.activeNetworkInfo
                            val isConnected = networkInfo != null && networkInfo.isConnected
                            if (!isConnected) {
                                view?.showError(stringProvider.getString(ru.cyvatix.core.R.string.hl_error_message_network))
                            } else {
                                // The browser data is turned into a URI by the external offers
                                // confirm router, and that URI is opened as an ACTION_VIEW intent
                                // through external navigation; the analytics events are sent just
                                // before.
                                hotelAnalyticsInteractor.fillBrowserData(
                                    source = BrowserSource.BEST_OFFER,
                                    browserHash = offer.gate.id * 37 + offer.roomId
                                )
                                    .subscribeOn(rxSchedulers.io())
                                    .flatMap { data ->
                                        hotelFeatureExternalNavigator
                                            .getOffersConfirmRouter()
                                            .getUri(data)
                                    }
                                    .observeOn(rxSchedulers.ui())
                                    .subscribeUntilDetach(
                                        onSuccess = { uri ->
                                            val gateId: Int = offer.gate.id
                                            appAnalytics.sendEvent(
                                                AppAnalyticsEvent.MainPageOfferDetailsSelected(gateId, referrer)
                                            )
                                            analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingOpened(gateId, referrer))
                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                            router.getRouter().startExternalNavigation(intent)
                                        },
                                        onError = { Timber.w(it) }
                                    )
                            }
                        }
                    } else {
                        view?.showAllOffersLiveMessage()
                    }
                } else {
                    val currentIsFinal = action.isFinal
                    val referrer = action.referrer
                    // In every other experiment state, final results open the room selection
                    // overlay. offersViewed and the room select referrer (when not null) are
                    // recorded and the opened event is sent before the fragment is built with its
                    // own offers component.
                    if (currentIsFinal) {
                        val data = OffersConfirmInitialData(referrer = referrer)
                        router.analyticsData.offersViewed.set(true)
                        data.referrer?.let { router.analyticsData.roomSelectReferrer.setData(it) }
                        router.analytics.sendEvent(HotelAnalyticsEvent.OnHotelRoomSelectOpened)
                        val component = router.hotelComponent.offersComponentBuilder()
                            .offersConfirmModule(OffersComponent.OffersConfirmModule(data))
                            .build()
                        val fragment = OffersFragment().apply { initialComponent = component }
                        router.appRouter.openOverlay(fragment)
                    } else {
                        view?.showAllOffersLiveMessage()
                    }
                }
            }
            is BestOfferView.Actions.OnUpsaleChecked -> {
                // Upsale usage is marked even when the model is null; in that case neither flag
                // changes but the best offer stream is still restarted.
                hotelAnalyticsInteractor.analyticsData.upsaleUsage.set(true)
                val bestOfferInteractor = hotelScreenInteractor.bestOfferInteractor
                when (action.model) {
                    is UpsaleModel.MealTypeUpsaleModel ->
                        bestOfferInteractor.isMealTypeUpsaleEnabled = !bestOfferInteractor.isMealTypeUpsaleEnabled
                    is UpsaleModel.BedTypeUpsaleModel ->
                        bestOfferInteractor.isBedTypeUpsaleEnabled = !bestOfferInteractor.isBedTypeUpsaleEnabled
                    null -> Unit
                }
                // The best offer subscription is cleared and started again so the new upsale flags
                // are applied; without the clear a second subscription would run next to the old
                // one.
                bestOfferInteractor.disposables.clear()
                bestOfferInteractor.observeBestOfferModel()
            }
            is ReviewsView.Actions.OnRetryAfterError -> {
                hotelScreenInteractor.retryReviewsSearch()
            }
            is ReviewsView.Actions.OnShowAllReviews -> {
                router.openReviewsScreen(data = ReviewsInitialData.FromAllReviewsButton)
            }
            is ReviewsView.Actions.OnReviewClick -> {
                router.openReviewsScreen(data = ReviewsInitialData.FromReview(action.review))
            }
            is ReviewsView.Actions.OnReviewHighlightClick -> {
                router.openReviewsScreen(data = ReviewsInitialData.FromReviewHighlight(action.review))
            }
            is ReviewsView.Actions.OnReviewsSwipe -> {
                // Position 0 is the starting position and isn't counted; only later positions are
                // added to the swipe data.
                if (action.position > 0) {
                    hotelAnalyticsData.reviewsSwipeCount.addData(action.position)
                }
            }
            is SuggestionsView.Actions.OnRetryAfterError -> {
                // Only the suggestions segment is reset and observed again; the other segments
                // keep running.
                hotelScreenInteractor.suggestionsInteractor.apply {
                    resetCompositeDisposable()
                    observeSuggestions()
                }
            }
            is HotelListItemViewAction.Clicked -> {
                // The suggested hotel opens with the Suggestions source, keeping the item's list
                // position and filter flag; the photo page shown in the item becomes the starting
                // photo position.
                router.externalRouter.openHotel(
                    HotelScreenInitialData(
                        hotelId = action.model.hotel.hotel.id,
                        source = HotelSource.Results.Suggestions,
                        position = action.model.positionInList,
                        photoPosition = action.page,
                        isFiltered = action.model.isFiltered
                    )
                )
            }
            is HotelLocationView.Action.OnMapClick -> {
                // The map click passes false and the more POIs click passes true, each with no
                // item selected.
                router.showFullMap(false, HotelMapView.SelectedItem.None)
            }
            is HotelLocationView.Action.OnMorePoisClick -> {
                router.showFullMap(true, HotelMapView.SelectedItem.None)
            }
            is HotelLocationView.Action.OnDistancesShown -> {
                hotelAnalyticsData.hotelDistanceViewed.set(true)
            }
            is HotelLocationView.Action.OnAddressClick -> {
                view?.copyHotelAddressToClipboardAndShowToast(action.address)
            }
            is HotelBannerView.Action.BannerClicked -> {
                val activity = router.activity
                // Without an attached activity the banner click has no effect.
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.bannerUrl))
                    // Open the banner link only if some app can handle it
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            is BestOfferDelegate.Actions.OnBestOfferAppear -> {
                // In any experiment state other than DEFAULT_FLOW, the floating button is hidden
                // while the best offer block is visible and shown again when it scrolls away, so
                // both never appear together.
                if (isHotelNavExpEnabled && hotelNavExpState != HotelNavigation.HotelNavigationState.DEFAULT_FLOW) {
                    view?.showMainActionButton(false)
                }
            }
            is BestOfferDelegate.Actions.OnBestOfferDisappear -> {
                if (isHotelNavExpEnabled && hotelNavExpState != HotelNavigation.HotelNavigationState.DEFAULT_FLOW) {
                    view?.showMainActionButton(true)
                }
            }
        }
    }

    /**
     * Public because the same toggle also runs after confirmation. When offline, only the network
     * error is shown. Otherwise the latest hotel info is paired with the filtered offers data, the
     * first pair toggles the favorite, and the new state is tracked before control moves to the UI
     * thread.
     */
    fun switchFavoriteState() {
        val applicationContext =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = applicationContext?.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnected
        if (!isConnected) {
            view?.showError(stringProvider.getString(ru.cyvatix.core.R.string.hl_error_message_network))
        } else {
            val favoriteInteractor = hotelScreenInteractor.favoriteInteractor
            val hotelInfoObservable = favoriteInteractor.hotelInfoRepository.hotelInfo
            val hotelGodOffersDataObservable = favoriteInteractor.hotelOffersRepository.hotelDataWithFilteredOffers
            // If the offers stream completes empty, switchIfEmpty turns this into an error, so the
            // user sees the favorites switch error rather than nothing happening. Any failure from
            // toggleFavorite shows that same message; success needs no UI handling here.
            Observables
                .combineLatest(
                    hotelInfoObservable,
                    hotelGodOffersDataObservable.switchIfEmpty(
                        Observable.error<GodHotel>(IllegalStateException("Can't add to favorites without offers data"))
                    )
                )
                .firstOrError()
                .flatMap { (hotelInfo, hotel) ->
                    favoriteInteractor.toggleFavorite(hotelInfo, hotel)
                }
                .subscribeOn(favoriteInteractor.rxSchedulers.io())
                .doOnSuccess { isFavorite ->
                    favoriteInteractor.trackFavoriteSwitched(isFavorite)
                }
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach(
                    onError = {
                        view?.showError(stringProvider.getString(ru.cyvatix.core.R.string.hl_favorites_switch_error))
                    }
                )
        }
    }

    /**
     * Read from the A/B test repository on every access, so each call may see the current state
     * instead of a cached one.
     */
    val hotelNavExpState: HotelNavigation.HotelNavigationState
        get() = flagrAbTestRepository.getTestState(HotelNavigation)

    /**
     * Also re-evaluated on every access; the button setup and the best offer appear and disappear
     * handlers only act when this flag is on.
     */
    val isHotelNavExpEnabled: Boolean
        get() = featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT)

}
