/*
 * Presenter for the search form. On attach it may keep the interactor's params in step with stored
 * params and currency, always pushes the form data to the view, and turns each view action into
 * navigation, a location lookup or a search start. Subscriptions added to
 * dataInteractor.disposables are cleared on detach, while those made through subscribeUntilDetach
 * are tied to the base presenter. A search click saves the params with the current currency,
 * records history for ordinary destinations, starts the search and rebuilds the hotels tab. A
 * location request checks and requests permission, then writes the user's position into the form.
 */
package com.calbelor.ui.screen.searchform.nested

import android.Manifest
import android.location.Location

import cyvatix.common.mvp.presenter.BasePresenter

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.location.InvalidLocationSettingsException
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerType
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerFragment
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerFragment
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionsDeniedException
import com.ixdelia.utils.BuildInfo
import com.vk.sdk.api.model.SearchDependenciesFactory

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.cyvatix.core.R

import timber.log.Timber

class SearchFormPresenter(
    private val buildInfo: BuildInfo,
    private val dataInteractor: SearchFormDataInteractor,
    private val destinationHistoryStorage: DestinationHistoryStorage,
    private val locationProvider: LastKnownLocationProvider,
    private val mrButler: MrButler,
    private val profilePreferences: ProfilePreferences,
    private val router: SearchFormRouter,
    private val searchPreferences: SearchPreferences,
    private val searchRepository: SearchRepository,
    private val appAnalyticsInteractor: AppAnalyticsInteractor,
) : BasePresenter<SearchFormMvpView>() {

    /**
     * Holds the current location lookup so that a new request can dispose of the previous one, and
     * an older result cannot land after a newer one.
     */
    private var locationDisposable: Disposable? = null

    override fun attachView(view: SearchFormMvpView) {
        super.attachView(view)
        // Keep the form data in sync with stored search params and the selected currency
        if (dataInteractor.shouldSaveAllChanges) {
            // Runs only when shouldSaveAllChanges is set; every emission of the stored params
            // replaces the interactor's working copy.
            dataInteractor.searchPreferences.searchParams.asObservable()
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { dataInteractor.searchParams = it },
                )
                .addTo(dataInteractor.disposables)
            // Reads dataInteractor.searchParams at emission time, so a currency change builds on
            // the latest params and changes nothing but additionalData.currency.
            dataInteractor.profilePreferences.currency.asObservable()
                .map { currency ->
                    dataInteractor.searchParams.copy(
                        additionalData = dataInteractor.searchParams.additionalData.copy(currency = currency)
                    )
                }
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { dataInteractor.searchParams = it },
                )
                .addTo(dataInteractor.disposables)
        }
        // startWith emits the current params first, so the view is bound at once instead of
        // waiting for the relay's next emission.
        subscribeUntilDetach(
            source = dataInteractor.dataRelay.startWith(dataInteractor.searchParams),
            onNext = view::bindTo,
            onError = Timber::e,
        )
        // Any error ends this stream under Rx rules, so view actions after a failure are no longer
        // handled until the next attach.
        subscribeUntilDetach(
            view.observeViewActions(),
            onNext = { action ->
                when (action) {
                    ViewAction.DestinationClicked -> handleLocationChangeClicked(false)
                    ViewAction.MapPointPickerRequested -> handleLocationChangeClicked(true)
                    // Check-in opens the picker in FULL mode, while check-out opens it directly in
                    // CHECK_OUT mode.
                    ViewAction.CalendarCheckInClicked -> handleCalendarClicked(full = true)
                    ViewAction.CalendarCheckOutClicked -> handleCalendarClicked(full = false)
                    ViewAction.GuestsClicked -> {
                        val component = router.component.guestsPickerComponent()
                        router.router.openModalBottomSheet(
                            GuestsPickerFragment().apply { initialComponent = component },
                            router.strings.getString(R.string.hl_guests_title),
                        )
                    }
                    ViewAction.MyLocationClicked -> processLocationRequest()
                    // Replaces the dates with a default-constructed CalendarData, then runs the
                    // same location flow as MyLocationClicked.
                    ViewAction.TonightHotelsRequested -> {
                        dataInteractor.updateData(CalendarData())
                        processLocationRequest()
                    }
                    ViewAction.SearchClicked -> {
                        val searchStartSource = appAnalyticsInteractor.analyticsData.searchStartSource
                        // Marks this search as started from the main form for analytics before the
                        // params are saved.
                        searchStartSource.set(searchStartSource.serialize(Constants.SearchStartSource.MAIN))
                        val searchParams = dataInteractor.searchParams
                        // The currency is read from the profile at click time, so the saved params
                        // carry it even when the currency subscription in attachView is not
                        // active.
                        searchParams.copy(
                            additionalData = searchParams.additionalData.copy(currency = profilePreferences.currency.get())
                        ).also {
                            searchPreferences.searchParams.set(it)
                            it.destinationData.run {
                                // USER_LOCATION and MAP_POINT destinations are kept out of the
                                // history. Only other types are stored.
                                if (type != DestinationType.USER_LOCATION && type != DestinationType.MAP_POINT) {
                                    // A failed history write is only logged and does not stop the
                                    // search that follows.
                                    subscribeUntilDetach(
                                        source = destinationHistoryStorage.addItem(this),
                                        onComplete = {},
                                        onError = Timber::e,
                                    )
                                }
                            }
                        }
                        // The order matters. The search starts, the form closes, and the hotels
                        // tab's back stack is cleared before the new SearchFragment is opened in
                        // that tab.
                        searchRepository.startCitySearch()
                        router.router.closeSearchForm(true)
                        router.router.clearTabBackStack(HotelsTab)
                        router.router.openScreen(
                            SearchFragment.create(SearchDependenciesFactory.searchFeatureDependencies()),
                            HotelsTab,
                            false,
                        )
                    }
                }
            },
            onError = Timber::w,
        )
    }

    override fun detachView() {
        // Clearing rather than disposing leaves the composite usable, so the sync subscriptions
        // can be added again on the next attach. It runs before the base detach.
        dataInteractor.disposables.clear()
        super.detachView()
    }

    /**
     * Both branches build a fresh component builder, and they differ only in the initial picker
     * type.
     */
    fun handleCalendarClicked(full: Boolean) {
        if (full) {
            val builder = router.component.datesPickerComponentBuilder()
            router.router.openOverlay(
                DatesPickerFragment().apply {
                    datesPickerComponentBuilder = builder
                    initialType = DatesPickerType.FULL
                }
            )
        } else {
            val builder = router.component.datesPickerComponentBuilder()
            router.router.openOverlay(
                DatesPickerFragment().apply {
                    datesPickerComponentBuilder = builder
                    initialType = DatesPickerType.CHECK_OUT
                }
            )
        }
    }

    fun handleLocationChangeClicked(mapPoint: Boolean) {
        if (mapPoint) {
            // The map-point case is handed to the router. The text destination picker opens as an
            // overlay with its component injected.
            router.openMapPointPicker()
        } else {
            val component = router.component.destinationPickerComponent()
            router.router.openOverlay(
                DestinationPickerFragment().apply { initialComponent = component }
            )
        }
    }

    fun processLocationRequest() {
        // Cancels any lookup still in flight before starting another, so repeated taps do not
        // stack requests.
        locationDisposable?.dispose()
        val checkSingle = mrButler.checkSingle(Manifest.permission.ACCESS_FINE_LOCATION)
        val requestSingle = mrButler.requestSingle(Manifest.permission.ACCESS_FINE_LOCATION)
        // Singles.zip waits for both the check and the request before deciding. On success the
        // Location is converted to coordinates and stored as a USER_LOCATION map point, and every
        // failure is only logged as a warning.
        locationDisposable = subscribeUntilDetach(
            source = Singles
                .zip(checkSingle, requestSingle)
                .flatMap { (checkResult, requestResult) ->
                    when (requestResult) {
                        is PermissionDenied -> {
                            // The permission dialog is shown only when the request reports no
                            // rationale and its result equals the pre-request check. Every denied
                            // case still fails the chain with PermissionsDeniedException.
                            if (!requestResult.shouldShowRequestPermissionRationale
                                && checkResult == requestResult
                            ) {
                                view?.showLocationPermissionDialog(buildInfo)
                            }
                            Single.error<Location>(PermissionsDeniedException("Denied permission ${Manifest.permission.ACCESS_FINE_LOCATION}"))
                        }
                        else -> locationProvider.observeLastLocation(request = true)
                            .toSingle()
                            .doOnError {
                                // Only InvalidLocationSettingsException opens the location
                                // switcher dialog. The error still reaches onError afterwards.
                                if (it is InvalidLocationSettingsException) {
                                    router.openLocationSwitcherDialog()
                                }
                            }
                    }
                }
                .doOnSubscribe {
                    // The loader appears when the chain is subscribed, which covers the permission
                    // step as well as the location lookup.
                    view?.showLocationLoading(show = true)
                }
                .doAfterTerminate {
                    view?.showLocationLoading(show = false)
                },
            onSuccess = {
                dataInteractor.updateData(DestinationData.MapPoint(DestinationType.USER_LOCATION, DistanceUtils.toCoordinates(it)))
            },
            onError = { Timber.w(it, "Failed to get user location") },
        )
    }
}
