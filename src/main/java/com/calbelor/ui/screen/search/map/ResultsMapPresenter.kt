/*
 * Drives the results map from two inputs. Camera changes feed the interactor's clustering together
 * with the selection relay, and handleViewAction dispatches every other view action. The selection
 * lives in selectedItem, which the interactor joins into each full model, so a new value
 * re-renders the map with the latest clusters. Opening any search screen other than a hotel resets
 * the selection. zoomLevel is written as camera changes pass and decides whether a clicked cluster
 * is split or opened. A successful my-location lookup stores the location, so a later restart
 * action can start a new user-location search there.
 */
package com.calbelor.ui.screen.search.map

import android.location.Location
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.Constants.SearchStartSource
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.map.UserLocationInteractor
import com.calbelor.ui.screen.map.UserLocationInteractor.UserLocationResult
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.SelectedItem
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor
import com.ixdelia.maps.model.LatLng
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

/**
 * Presenter of the results map: renders the clustered hotels for each camera position, selects
 * hotels and clusters (opening their hotel group), splits clusters by zooming in, shows the user's
 * location and offers a new search there when a user-location search finds the user elsewhere.
 */
class ResultsMapPresenter(
    private val interactor: ResultsMapInteractor,
    private val buildInfo: BuildInfo,
    private val rxSchedulers: RxSchedulers,
    private val searchPreferences: SearchPreferences,
    private val appRouter: AppRouter,
    private val searchRouter: SearchRouter,
    private val router: ResultsMapRouter,
    private val searchParams: SearchParams,
    private val deviceInfo: DeviceInfo,
    private val userLocationInteractor: UserLocationInteractor,
) : BasePresenter<ResultsMapContract.View>() {

    /**
     * Starts at None so the combined map model can emit as soon as clusters exist, since
     * combineLatest waits for a first value from each source.
     */
    private val selectedItem = BehaviorRelay.createDefault<SelectedItem>(SelectedItem.None)

    /**
     * Last zoom seen on a camera change. It stays 0 until the first change, and at 0 any cluster
     * whose items sit on more than one position counts as splittable.
     */
    private var zoomLevel = 0f

    /** The location found on the last my-location click, for a restarted search. */
    private var lastUserLocation: Location? = null

    /**
     * Sets up four subscriptions that end on detach. The view must be attached before its actions
     * are read.
     */
    override fun attachView(view: ResultsMapContract.View) {
        super.attachView(view)

        // The zoom is stored in doOnNext on the thread the view emits on, before the hop to the
        // computation scheduler. A cluster click handled afterwards therefore sees the latest
        // zoom.
        val cameraChanges = view.viewActions()
            .ofType(ViewAction.OnCameraChange::class.java)
            .doOnNext { zoomLevel = it.zoomLevel }
        // Clustering runs on the computation scheduler and binding on the UI scheduler. An error
        // is logged, and under Rx rules it ends this stream.
        subscribeUntilDetach(
            source = interactor.viewModels(cameraChanges.observeOn(rxSchedulers.computation()), selectedItem)
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::e,
        )

        // Each POI zone is bound on its own as a PoiZoneModel, apart from the full clustered
        // model.
        subscribeUntilDetach(
            source = interactor.selectedPoiZone()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { view.bindTo(ViewModel.PoiZoneModel(it)) },
            onError = Timber::w,
        )

        // Any other screen opened from the search (a hotel, the filters) drops the selection.
        subscribeUntilDetach(
            source = searchRouter.navigationEventStream
                .filter { it !is SearchRouter.NavigationEvent.OnHotelOpen }
                .observeOn(rxSchedulers.ui()),
            onNext = { selectedItem.accept(SelectedItem.None) },
            onError = Timber::w,
        )

        // Camera changes are filtered out here because the first subscription already consumes
        // them; handleViewAction also treats them as a no-op.
        subscribeUntilDetach(
            source = view.viewActions().filter { it !is ViewAction.OnCameraChange },
            onNext = ::handleViewAction,
            onError = Timber::e,
        )
    }

    /**
     * Actions that arrive after the view has gone are dropped.
     */
    private fun handleViewAction(action: ViewAction) {
        val view = view ?: return
        when (action) {
            is ViewAction.OnItemClick -> onItemClick(view, action.item)
            is ViewAction.OnClusterClick -> {
                // A click without a cluster does nothing.
                val cluster = action.cluster ?: return
                // Only hotel items go to the hotel group; the other items still count for
                // splitting and for the selection.
                val hotels = cluster.items.filterIsInstance<MapItem.Hotel>()
                // Example: at zoom 15, a cluster with items on two different positions is split by
                // zooming in. At zoom 17 or higher, or when every item shares the first item's
                // position (zooming can never separate them), the cluster opens as a group
                // instead.
                val isSplittable = zoomLevel < MAX_SPLIT_ZOOM &&
                    cluster.items.any { it.position != cluster.items.first().position }
                if (isSplittable) {
                    view.moveCameraToSplitCluster(cluster)
                } else {
                    // The selection holds every item of the cluster, not only the hotels.
                    selectedItem.accept(SelectedItem.Cluster(cluster.items))
                    // The camera centers on the clicked point, not on any one item.
                    view.moveCameraToPosition(action.position)
                    router.openHotelGroup(hotels.map { it.hotelData })
                }
            }
            is ViewAction.OnMapClick -> {
                // The hotel group is closed only when something is selected, so a map tap with
                // nothing selected has no effect.
                if (selectedItem.value != SelectedItem.None) {
                    selectedItem.accept(SelectedItem.None)
                    router.closeHotelGroup()
                }
            }
            is ViewAction.OnPoiZoneClick -> router.openPoiZoneSelector()
            is ViewAction.OnCameraMove -> view.setMyLocationButtonState(false)
            is ViewAction.OnMyLocationClick -> showUserLocation()
            is ViewAction.OnRestartUserLocationSearchClick -> {
                // Without a location from an earlier successful my-location click, this action
                // does nothing.
                val location = lastUserLocation ?: return
                // Copies the current params and replaces only the destination, now a user-location
                // point at the stored coordinates, and the update timestamp.
                val newParams = searchParams.copy(
                    destinationData = DestinationData.MapPoint(
                        DestinationType.USER_LOCATION,
                        Coordinates(location.latitude, location.longitude)
                    ),
                    lastUpdateTimestamp = System.currentTimeMillis()
                )
                // Stored before the search starts, so the preferences hold the same params the new
                // search runs with.
                searchPreferences.searchParams.set(newParams)
                searchRouter.externalNavigator.startSearch(newParams, SearchStartSource.MAIN)
            }
            is ViewAction.OnCameraChange -> Unit
        }
    }

    /**
     * A hotel becomes the selection, gets the camera and opens as a one-hotel group. Any other
     * item only clears an existing selection and closes the group.
     */
    private fun onItemClick(view: ResultsMapContract.View, item: MapItem) {
        when (item) {
            is MapItem.Hotel -> {
                selectedItem.accept(SelectedItem.Item(item))
                view.moveCameraToPosition(item.position)
                router.openHotelGroup(listOf(item.hotelData))
            }
            // POIs, the destination and the distance target only show their info window.
            else -> if (selectedItem.value != SelectedItem.None) {
                selectedItem.accept(SelectedItem.None)
                router.closeHotelGroup()
            }
        }
    }

    /**
     * Each click starts a new location request and handles its single result. A denial that is not
     * permanent shows nothing.
     */
    private fun showUserLocation() {
        subscribeUntilDetach(
            source = userLocationInteractor.observeLocation()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onSuccess = { result ->
                val view = view ?: return@subscribeUntilDetach
                when (result) {
                    is UserLocationResult.Success -> {
                        val location = result.location
                        // Kept so that a later OnRestartUserLocationSearchClick can search around
                        // this point.
                        lastUserLocation = location
                        // Marks the button as selected; a later OnCameraMove from a gesture sets
                        // it back to false.
                        view.setMyLocationButtonState(true)
                        view.moveCameraToShowUserLocation(LatLng(location.latitude, location.longitude), true)
                        // The dialog appears only when the current search was itself around the
                        // user and the user has since moved more than 1000 m.
                        if (isFarFromSearchedUserLocation(location)) {
                            view.showLocationChangedDialog()
                        }
                    }
                    is UserLocationResult.Failure.LocationUnavailable -> view.showUserLocationUnavailable()
                    is UserLocationResult.Failure.LocationPermissionDenied ->
                        if (result.permanentlyDenied) view.showLocationPermissionDialog(buildInfo)
                }
            },
            onError = Timber::w,
        )
    }

    /** True when this search was made around the user and the user is now elsewhere. */
    private fun isFarFromSearchedUserLocation(location: Location): Boolean {
        // Only USER_LOCATION destinations are compared, so a city or hotel search never triggers
        // the dialog.
        val destination = searchParams.destinationData
        if (destination.type != DestinationType.USER_LOCATION) return false
        // Location.distanceBetween writes the distance in meters into the first element of this
        // array.
        val distance = FloatArray(1)
        Location.distanceBetween(
            destination.location.latitude, destination.location.longitude,
            location.latitude, location.longitude,
            distance
        )
        // Example: a searched point and a current fix 1200 m apart give 1200 > 1000, so true;
        // exactly 1000 m gives false.
        return distance[0] > USER_LOCATION_CHANGE_METERS
    }

    private companion object {
        /** From this zoom on a cluster opens its hotel group instead of being zoomed into. */
        const val MAX_SPLIT_ZOOM = 17f
        /**
         * Distance in meters beyond which the user counts as away from the searched location.
         */
        const val USER_LOCATION_CHANGE_METERS = 1000f
    }
}
