/*
 * Drives an airport picker screen: attaching registers it on the event bus, loads places for the
 * current search text and tells the view whether to show services. Each text change replaces any
 * pending load. Non-empty text is looked up through the interactor, while empty text loads a
 * history list whose kind depends on the picker type and app type. Picking a place posts an
 * AirportSelectedEvent, records its source in stats preferences and saves it to history, and the
 * picker closes once the save completes. A country either posts the event right away or opens a
 * country selector overlay.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.presenter

import android.os.Bundle
import androidx.fragment.app.Fragment

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.ui.util.hideKeyboard

import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.BusProvider
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.CloseSelectAirportScreenEvent
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.airportselector.autocompleteairport.interactor.SelectAirportInteractor
import ru.cyvatix.screen.airportselector.autocompleteairport.router.SelectAirportRouter
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AirportPickerTypeResolver
import ru.cyvatix.screen.airportselector.autocompleteairport.view.SelectAirportMvpView
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.SelectAirportAdapter
import ru.cyvatix.screen.airportselector.countryselector.view.CountrySelectorFragment
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent

import timber.log.Timber

class SelectAirportPresenter(
    val selectAirportInteractor: SelectAirportInteractor,
    val selectAirportRouter: SelectAirportRouter,
    val statsPrefsRepository: StatsPrefsRepository,
    val appBuildInfo: AppBuildInfo,
    val shouldDisplayServices: Boolean
) : BasePresenter<SelectAirportMvpView>(), SelectAirportAdapter.Callback {

    /**
     * The last typed text, which attachView reloads so a reattached view shows results for the
     * same query. It starts empty, so the first attach shows history.
     */
    var searchString = ""

    /**
     * Holds only the current places load. Starts as an empty disposable, so the first dispose in
     * loadPlaces does nothing.
     */
    var placesDisposable: Disposable = Disposables.empty()

    /**
     * Must be assigned before attachView, because attachView calls loadPlaces, which reads it.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var placeTypes: Array<String>
    /**
     * Codes checked below: 302 and 303 load history with geolocation items, 304 and 305 turn on
     * routes by interest, 302 also writes origin stats, and 303 lifts the searchable-only filter.
     */
    var airportPickerType: Int = 0
    /**
     * Copied into every AirportSelectedEvent and into the country selector arguments. It may stay
     * null.
     */
    var requestCode: String? = null

    override fun attachView(mvpView: SelectAirportMvpView) {
        super.attachView(mvpView)
        // Lets onCloseSelectAirportScreenEvent receive events while attached. detachView
        // unregisters before calling super.
        BusProvider.BUS.register(this)

        loadPlaces(searchString)

        view.displayServices(shouldDisplayServices)
    }

    override fun detachView(retainInstance: Boolean) {
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    /** The typed text changed: the places for it are loaded (history for an empty text). */
    fun onSearchTextChanged(text: String) {
        searchString = text
        loadPlaces(text)
    }

    fun loadPlaces(input: String) {
        // Cancels the previous load so an older, slower query cannot overwrite results for newer
        // text.
        placesDisposable.dispose()

        placesDisposable = if (input.isNotEmpty()) {
            // Short queries are looked up only in the local database
            val places = if (input.length >= 3) {
                selectAirportInteractor.loadPlacesFromDbWithServer(input, placeTypes, searchInSearchableOnly())
            } else {
                selectAirportInteractor.loadFromDatabase(input, placeTypes, searchInSearchableOnly())
            }
            // Work runs on the io scheduler and results arrive on the main thread. The query is
            // passed with the items, and failures are logged and shown as a toast.
            places.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view.updateItemsWithoutAnimation(it, input) },
                    {
                        Timber.e(it)
                        view.showErrorLoadingToast(it)
                    }
                )
        } else {
            // Types 302 and 303 take the geolocation branch whatever the app type. Other types
            // branch on the app type, and those results go through toObservable so every branch
            // yields the same stream type.
            val places = when (airportPickerType) {
                302, 303 -> {
                    selectAirportInteractor.loadHistoryWithGeolocationItems(placeTypes, searchInSearchableOnly())
                }
                else -> if (appBuildInfo.appType == BuildInfo.AppType.CYVATIX) {
                    val showRoutesByInterest = airportPickerType == 304 || airportPickerType == 305
                    selectAirportInteractor.loadHistoryWithRoutesByInterestItems(
                        placeTypes,
                        searchInSearchableOnly(),
                        showRoutesByInterest
                    ).toObservable()
                } else {
                    selectAirportInteractor.loadHistoryItems(placeTypes, searchInSearchableOnly()).toObservable()
                }
            }
            // Unlike search results, history failures are only logged, with no toast.
            places.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view.updateItemsWithAnimation(it, false) },
                    { Timber.e(it) }
                )
        }
    }

    override fun onAirportClicked(placeData: PlaceAutocompleteItem) {
        view.hideKeyboard()

        // Countries are never saved to history here. A selectable country closes the picker with
        // an event, and any other country opens the country selector overlay.
        if (placeData.type == "country") {
            if (placeTypes.contains("selectable_country")) {
                // Built like sendOnAirportClickedEvent, but leaves airportSource unset.
                val builder = AirportSelectedEvent.Builder()
                builder.airportPickerType = airportPickerType
                builder.requestCode = requestCode
                builder.placeData = placeData
                BusProvider.BUS.post(builder.build())

                selectAirportRouter.closeAirportsPicker()
            } else {
                // If there is no activity or no focused view, nothing is hidden.
                selectAirportRouter.activity()?.currentFocus?.hideKeyboard()

                val fragment: Fragment = CountrySelectorFragment()
                val bundle = Bundle()
                bundle.putString("extra_country_code", placeData.code)
                bundle.putString("extra_country_name", placeData.name)
                bundle.putString("extra_request_code", requestCode)
                fragment.arguments = bundle
                selectAirportRouter.appRouter.openOverlay(fragment)
            }
        } else {
            // The event is posted before the history save. The picker closes only after the save
            // succeeds, so a failed save is logged and the picker stays open.
            sendOnAirportClickedEvent(placeData, airportPickerType, "usual")

            if (AirportPickerTypeResolver.isDestinationType(airportPickerType)) {
                // The destination check comes first. Type 302 records the origin, and other types
                // record nothing.
                statsPrefsRepository.prefs.edit().putString("destination_source", "usual").apply()
            } else if (airportPickerType == 302) {
                statsPrefsRepository.prefs.edit().putString("origin_source", "usual").apply()
            }

            saveCityToHistory(placeData, searchInSearchableOnly())
        }
    }

    /**
     * The item is ignored. The picker closes, and then the search form closes.
     */
    override fun onButtonAnywhereClicked(item: PlaceAutocompleteItem?) {
        view.hideKeyboard()
        selectAirportRouter.closeAirportsPicker()
        selectAirportRouter.appRouter.closeSearchForm(false)
    }

    @Subscribe
    fun onCloseSelectAirportScreenEvent(event: CloseSelectAirportScreenEvent) {
        selectAirportRouter.closeAirportsPicker()
    }

    override fun onClosestItemClicked(item: AutocompleteItem.ClosestPlaceItem) {
        view.hideKeyboard()

        // Stores the city code together with the source. Types that are neither 302 nor a
        // destination type write no stats.
        if (airportPickerType == 302) {
            statsPrefsRepository.prefs.edit()
                .putString("selected_origin_no_city_place", item.cityCode)
                .putString("origin_source", "no_airports_city")
                .apply()
        } else if (AirportPickerTypeResolver.isDestinationType(airportPickerType)) {
            statsPrefsRepository.prefs.edit()
                .putString("selected_destination_no_city_place", item.cityCode)
                .putString("destination_source", "no_airports_city")
                .apply()
        }

        // The item's airport, not the item itself, is what gets posted and saved.
        val airport = item.airport

        sendOnAirportClickedEvent(placeData = airport, airportPickerType = airportPickerType, airportSource = "no_airports_city")
        saveCityToHistory(airport, searchInSearchableOnly())
    }

    fun saveCityToHistory(item: PlaceAutocompleteItem, searchOnlyInEnabledTypes: Boolean) {
        // ignoreElement keeps only completion, which triggers closing the picker. The subscription
        // goes to manageSubscription.
        selectAirportInteractor.saveCityToHistoryWithCache(item)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                selectAirportRouter.closeAirportsPicker()
            }, Timber::e)
            .let { manageSubscription(it) }
    }

    /**
     * Only type 303 searches beyond searchable places. Every other type, including the default 0,
     * is restricted.
     */
    fun searchInSearchableOnly(): Boolean = airportPickerType != 303

    /**
     * Takes the picker type as a parameter, while requestCode always comes from the field.
     */
    fun sendOnAirportClickedEvent(placeData: PlaceAutocompleteItem, airportPickerType: Int, airportSource: String) {
        val builder = AirportSelectedEvent.Builder()
        builder.airportPickerType = airportPickerType
        builder.requestCode = requestCode
        builder.airportSource = airportSource
        builder.placeData = placeData
        BusProvider.BUS.post(builder.build())
    }
}
