/*
 * Binds the hotel map view to its interactor while the view is attached. Subscribing to the map
 * view model first starts a loading pipeline: hotel info and the selected item are combined, each
 * pair is turned into a map view model, and the result is pushed back into the observed relay.
 * When that subscription ends, the interactor's disposables are cleared, which stops the pipeline
 * until the next subscription. View actions are turned into navigation intents, location lookups,
 * item selection changes and bottom sheets, and every attach also opens the persistent POI scores
 * sheet.
 */
package com.calbelor.ui.screen.hotel.map

import android.content.Intent
import android.net.Uri
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresBottomSheetDialogFragment
import com.calbelor.ui.screen.map.UserLocationInteractor
import com.calbelor.ui.screen.map.UserLocationInteractor.UserLocationResult
import com.calbelor.ui.screen.map.poizone.selector.DaggerPoiZoneSelectorComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorFragment
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Locale

class HotelMapPresenter(
    val router: HotelScreenRouter,
    val buildInfo: BuildInfo,
    val userLocationInteractor: UserLocationInteractor,
    val hotelMapInteractor: HotelMapInteractor,
    val rxSchedulers: RxSchedulers,
    val component: HotelMapComponent
) : BasePresenter<HotelMapView>() {

    override fun attachView(view: HotelMapView) {
        // The base presenter is attached first because the location callback below reads the
        // presenter's view and expects it to be set.
        super.attachView(view)
        // The loading and zone subscriptions live only between doOnSubscribe and doFinally, so
        // they run only while the view observes. They are cleared on detach or error and rebuilt
        // on the next subscribe.
        hotelMapInteractor.mapViewModel
            .doOnNext { Timber.d("%s", it) }
            .doOnSubscribe {
                // Map data is loaded only while somebody observes the map view model
                val loadDataStream = Observables.combineLatest(
                    hotelMapInteractor.hotelInfoRepo.hotelInfo,
                    hotelMapInteractor.selectedItemStream
                ).switchMapSingle { (hotelInfo, selectedItem) ->
                    hotelMapInteractor.loadMapViewModel(hotelInfo, selectedItem)
                }
                // switchMapSingle drops an unfinished load when hotel info or the selection
                // changes, so only the latest pair reaches the relay. An error ends this pipeline
                // and is only logged.
                loadDataStream.subscribeBy(onError = Timber::w, onNext = hotelMapInteractor.mapViewModel::accept)
                    .addTo(hotelMapInteractor.disposables)

                hotelMapInteractor.poiZoneSelectorInteractor.selectedPoiZone()
                    .subscribeBy(
                        onError = Timber::w,
                        onNext = hotelMapInteractor.poiZoneViewModel::accept
                    )
                    .addTo(hotelMapInteractor.disposables)
            }
            .doFinally { hotelMapInteractor.disposables.clear() }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        hotelMapInteractor.poiZoneViewModel
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::showPoiZone, Timber::w)

        view.getEventStream()
            .doOnNext { Timber.d("%s", it) }
            .subscribeUntilDetach(
                onNext = { action ->
                    when (action) {
                        is HotelMapView.Action.OnNavigationClick -> {
                            // Locale.US keeps the decimal point in %f. For example, latitude 55.75
                            // becomes "55.750000" instead of "55,750000", whose comma would clash
                            // with the separator between latitude and longitude.
                            val uri = Uri.parse(
                                String.format(
                                    Locale.US,
                                    "http://maps.google.com/maps?daddr=%f,%f",
                                    action.hotelLocation.latitude,
                                    action.hotelLocation.longitude
                                )
                            )
                            // The route-viewed flag is set before the launch, so it is set even
                            // when no activity is available.
                            router.analyticsData.routeViewed.set(true)
                            // If the router has no activity, no intent is started and nothing is
                            // shown to the user.
                            router.activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        is HotelMapView.Action.OnMyLocationClick -> userLocationInteractor.observeLocation()
                            .subscribeUntilDetach(
                                { result ->
                                    val mapView = this@HotelMapPresenter.view
                                    // A denial that is not permanent falls through with no UI
                                    // change. Only a permanent denial opens the permission dialog.
                                    when (result) {
                                        is UserLocationResult.Success -> mapView?.showUserLocation(result.location)
                                        is UserLocationResult.Failure.LocationUnavailable -> mapView?.showUserLocationUnavailable()
                                        is UserLocationResult.Failure.LocationPermissionDenied ->
                                            if (result.permanentlyDenied) mapView?.showLocationPermissionDialog(buildInfo)
                                    }
                                },
                                Timber::w
                            )
                        is HotelMapView.Action.OnItemClick -> action.item?.let { hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.Item(it)) }
                        is HotelMapView.Action.OnUnselectItem -> hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.None)
                        is HotelMapView.Action.OnPoiZoneClick -> {
                            // A new selector component and fragment are built on every click, so
                            // each sheet gets its own component.
                            val selectorComponent = DaggerPoiZoneSelectorComponent.factory().create(
                                router.appRouter,
                                component.poiZoneSelectorInteractor(),
                                router.rxSchedulers
                            )
                            // The component has to be assigned before the fragment is handed to
                            // the router.
                            val fragment = PoiZoneSelectorFragment().apply { initialComponent = selectorComponent }
                            router.appRouter.openModalBottomSheet(
                                fragment,
                                router.strings.getString(ru.cyvatix.core.R.string.hl_poi_zone_selector_title)
                            )
                        }
                    }
                }
            )

        // The POI scores sheet is created and opened on every attach, not on a user action.
        val poiScoresComponent = component.poiScoresComponentBuilder().build()
        val appRouter = router.appRouter
        val poiScoresFragment = PoiScoresBottomSheetDialogFragment().apply { initialComponent = poiScoresComponent }
        val activity = appRouter.activity
        // Without an activity, the POI scores sheet is simply not opened.
        if (activity != null) {
            appRouter.navigator?.overlayPersistentBottomSheetNavigation?.open(activity, poiScoresFragment, 4)
        }
    }
}
