/*
 * Shows a hotel's surroundings on a map: points of interest as markers, a selected item with an
 * info card, an optional zone and the user's location. User input (marker, button, menu and close
 * clicks, camera moves) is pushed as Action values into one relay that the presenter reads through
 * getEventStream. The presenter answers by calling bindTo and the other show methods. Work that
 * needs the map goes through executeOnMapReady, which runs it at once if the map exists or queues
 * it until onMapReady drains the queue in order. The renderer is built by the action queued in
 * onViewCreated, so later queued actions that use it rely on that order.
 */
package com.calbelor.ui.screen.hotel.map

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.gms.internal.ads.DistanceUtils
import com.google.android.gms.maps.model.LatLngBounds
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.PoiZone
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.screen.hotel.map.HotelMapView.Action
import com.calbelor.ui.screen.hotel.map.HotelMapView.MapItem
import com.calbelor.ui.screen.hotel.map.HotelMapView.SelectedItem
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.search.map.rendering.annotation.ViewPool
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.AppsOnDevice
import com.ixdelia.utils.BuildInfo
import dagger.internal.MapBuilder
import io.reactivex.Observable
import kotlinx.coroutines.setDetailedMapStyle
import kotlinx.coroutines.toLatLng
import java.util.LinkedList
import com.ixdelia.maps.CameraUpdateFactory as GmsCameraUpdateFactory

class HotelMapFragment : BaseMapMvpFragment(), HotelMapView {

    /**
     * Read only by the factory lambda of component, so it must be assigned before component is
     * first read, which happens in createPresenter and onViewCreated.
     */
    lateinit var initialComponent: HotelMapComponent

    /**
     * Resolved lazily through a holder obtained with viewModels, so the same component instance
     * can be handed back after the fragment is recreated rather than rebuilt from
     * initialComponent.
     */
    val component: HotelMapComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Assigned inside the first map-ready action of onViewCreated; bindTo and showPoiZone only
     * touch it from later map-ready actions, which run after that one.
     */
    private lateinit var renderer: HotelMapRenderer

    private lateinit var annotationProvider: MapBuilder<*, *>

    /**
     * Every UI event ends up here. As a PublishRelay it only delivers to current subscribers, so
     * events sent before the presenter subscribes are dropped.
     */
    private val eventStream = PublishRelay.create<Action>()

    /**
     * FIFO list of actions waiting for the map. Items are appended by executeOnMapReady and polled
     * from the head in onMapReady, so they run in the order they were requested.
     */
    private val mapActionsQueue = LinkedList<(JetMap) -> Unit>()

    /**
     * Lazy because resources can only be read once the fragment is attached. It is first read in
     * showUserLocation.
     */
    private val mapBoundsPadding by lazy {
        resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.hl_map_poi_bounds_padding)
    }

    /**
     * Null until the first bindTo. The route menu item and showUserLocation do nothing while it is
     * null.
     */
    var model: HotelMapViewModel? = null

    override fun createPresenter() = component.presenter()

    override fun getEventStream(): Observable<Action> = eventStream

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ru.cyvatix.core.R.layout.hl_fragment_map_poi, container, false)
    }

    /**
     * Paired with onActivityCreated in onViewCreated, so the router is released each time the view
     * is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        component.router().onActivityDestroyed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(ru.cyvatix.core.R.menu.hl_hotel_map_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The map and overlay start hidden and only become visible once bindTo delivers a model, with
     * the overlay fading in. The listeners that depend on the map are wired inside a deferred
     * action, while the info card's close listener is set right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById(ru.cyvatix.core.R.id.map)

        view.findViewById<JetMapView>(ru.cyvatix.core.R.id.map).isInvisible = true
        view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay).isInvisible = true
        super.onViewCreated(view, savedInstanceState)

        component.router().onActivityCreated(activity)

        val overlay = view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay)
        val context = overlay.context
        annotationProvider = MapBuilder<Any, Any>(ViewPool(context))

        executeOnMapReady { map ->
            map.uiSettings.apply {
                setMyLocationButtonEnabled(false)
                setCompassEnabled(true)
                setMapToolbarEnabled(false)
                setIndoorLevelPickerEnabled(false)
            }

            renderer = HotelMapRenderer(
                map = map,
                overlay = view.findViewById(ru.cyvatix.core.R.id.overlay),
                annotationProvider = annotationProvider,
                initialShowAllPois = component.initialData().showAllPois
            )

            // Only turns on the built-in location layer when permission is already granted;
            // showUserLocation repeats this check later.
            if (AndroidUtils.hasLocationPermission(this@HotelMapFragment.context))
                map.isMyLocationEnabled = true

            view.findViewById<CardView>(ru.cyvatix.core.R.id.mapBtnContainer).isGone = !isMapAvailable
            view.findViewById<AppCompatImageButton>(ru.cyvatix.core.R.id.poiZoneBtn)
                .setOnClickListener { eventStream.accept(Action.OnPoiZoneClick) }
            view.findViewById<AppCompatImageButton>(ru.cyvatix.core.R.id.locationBtn)
                .setOnClickListener { eventStream.accept(Action.OnMyLocationClick) }

            // Lets the overlay convert between map coordinates and screen positions using the
            // map's current projection.
            view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay)
                .projectionProvider = { map.projection }

            // Any camera movement drops the attached selection view and tells the presenter that
            // nothing is selected, the same as the close button on the info card.
            view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay).cameraMoveListener = {
                view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay).detachMarker()
                eventStream.accept(Action.OnUnselectItem)
            }

            // Maps a clicked marker back to its MapItem by comparing title and position with each
            // rendered marker, rather than by marker identity. The listener returns true for every
            // click, whether or not a match is found.
            map.setOnMarkerClickListener { marker ->
                val renderedItem: MapItem? = renderer.rendered.keys.find {
                    renderer.rendered[it]?.original?.title == marker.original.title &&
                            renderer.rendered[it]?.position == marker.position
                }
                renderedItem?.let { eventStream.accept(Action.OnItemClick(it)) }
                true
            }
        }

        view.findViewById<PoiInfoMapView>(ru.cyvatix.core.R.id.poiInfoView)
            .closeClickListener = {
                view.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay).detachMarker()
                eventStream.accept(Action.OnUnselectItem)
            }
    }

    /**
     * Returns true for any item. Route sends the hotel location only after a model has been bound.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ru.cyvatix.core.R.id.route -> model?.let { eventStream.accept(Action.OnNavigationClick(it.hotelLocation)) }
        }
        return true
    }

    /**
     * The route item is shown only when the Google Maps app package is installed; if the fragment
     * has no context the item keeps its previous visibility.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        context?.let { context ->
            menu.findItem(ru.cyvatix.core.R.id.route).isVisible = AppsOnDevice.isInstalled(
                context,
                "com.google.android.apps.maps"
            )
        }
    }

    /**
     * Stores the map before draining the queue, so any action that calls executeOnMapReady while
     * the queue runs executes immediately instead of being queued again.
     */
    override fun onMapReady(map: JetMap) {
        this.map = map
        map.setDetailedMapStyle(requireContext())
        while (mapActionsQueue.isNotEmpty()) {
            mapActionsQueue.poll()?.invoke(map)
        }
    }

    /**
     * The map work is deferred, but the view updates below run immediately. In the map work,
     * marker sync runs first, then the selection view is attached, then the camera is moved.
     */
    override fun bindTo(model: HotelMapViewModel) {
        executeOnMapReady {
            // Add markers for new items and remove markers of items that are gone
            for (item in model.mapItems.orEmpty() subtract renderer.rendered.keys) {
                // A marker is recorded in rendered only when addMarker returns one. An item whose
                // marker failed is therefore retried on the next bind, because it is still missing
                // from the keys.
                val options = MarkerOptions()
                (renderer.annotationProvider.createItemAnnotation(item, model.searchByPoint) as CustomizableAnnotation)
                    .attachTo(options)
                val marker = renderer.map.addMarker(options)
                if (marker != null) {
                    renderer.rendered[item] = marker
                }
            }
            for (item in renderer.rendered.keys subtract model.mapItems.orEmpty()) {
                renderer.rendered.remove(item)?.original?.remove()
            }

            val selectedItem = model.selectedItem
            if (selectedItem is SelectedItem.Item) {
                val mapItem = selectedItem.mapItem
                // The selection is matched by key rather than by equality, so an updated item with
                // the same key still finds its marker. If no marker or view is found, the return
                // leaves the whole action, skipping the camera logic and leaving isInitial
                // unchanged.
                val renderedItem = renderer.rendered.keys.firstOrNull { it.key == mapItem.key }
                    ?: return@executeOnMapReady
                val marker = renderer.rendered[renderedItem] ?: return@executeOnMapReady
                val markerView = (renderer.annotationProvider.createItemAnnotation(mapItem, model.searchByPoint) as ViewBasedAnnotation)
                    .createView() ?: return@executeOnMapReady
                renderer.overlay.attachMarker(MapOverlay.OverlayMarker(marker, SelectedItem.Item(mapItem), markerView))
            }

            // The camera is framed automatically only on the first bind that has no selection.
            // After that it only follows selected items.
            if (renderer.isInitial && model.selectedItem == SelectedItem.None) {
                if (renderer.initialShowAllPois) {
                    val mapItems = model.mapItems.orEmpty()
                    val builder = LatLngBounds.Builder()
                    val cityCenter = renderer.cityCenter(mapItems)
                    val hotelLocation = renderer.hotelLocation(mapItems)
                    // Midpoint between the city center and the hotel
                    val center = Coordinates(
                        (cityCenter.latitude + hotelLocation.latitude) / 2,
                        (cityCenter.longitude + hotelLocation.longitude) / 2
                    )
                    // Extreme items mirrored around the midpoint keep it centered in the bounds
                    val reflectedPoints = ArrayList<Coordinates>()
                    // Each of the four extreme items (north, east, south, west) adds one reflected
                    // point. With one item the same position is reflected four times, and with no
                    // items none are added.
                    mapItems.maxByOrNull { it.position.latitude }?.position?.let {
                        reflectedPoints.add(renderer.reflectRelativeTo(it, center))
                    }
                    mapItems.maxByOrNull { it.position.longitude }?.position?.let {
                        reflectedPoints.add(renderer.reflectRelativeTo(it, center))
                    }
                    mapItems.minByOrNull { it.position.latitude }?.position?.let {
                        reflectedPoints.add(renderer.reflectRelativeTo(it, center))
                    }
                    mapItems.minByOrNull { it.position.longitude }?.position?.let {
                        reflectedPoints.add(renderer.reflectRelativeTo(it, center))
                    }
                    // The bounds cover every item, the reflected points, the city center and the
                    // hotel, with 32 dp of padding.
                    for (coordinates in mapItems.asSequence().map { it.position } + reflectedPoints) {
                        builder.include(coordinates.toLatLng().original)
                    }
                    builder.include(cityCenter.toLatLng().original)
                    builder.include(hotelLocation.toLatLng().original)
                    renderer.map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            com.ixdelia.maps.model.LatLngBounds(builder.build()),
                            AndroidUtils.dpToPx(renderer.overlay.context, 32)
                        )
                    )
                } else {
                    // Without showing all points, the camera fits only the city center and the
                    // hotel, then zooms to 12. The result is centered on the midpoint of those
                    // two, at zoom 12 whatever their distance.
                    val builder = LatLngBounds.Builder()
                    builder.include(renderer.cityCenter(model.mapItems.orEmpty()).toLatLng().original)
                    builder.include(renderer.hotelLocation(model.mapItems.orEmpty()).toLatLng().original)
                    renderer.map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(com.ixdelia.maps.model.LatLngBounds(builder.build()), 0)
                    )
                    renderer.map.moveCamera(CameraUpdate(GmsCameraUpdateFactory.zoomTo(12f)))
                }
            } else {
                // Jumps to zoom 15 when the camera is further out. For example, zoom 12 becomes
                // 15, while zoom 17 stays at 17 and the camera only recenters.
                val position = (model.selectedItem as? SelectedItem.Item)?.mapItem?.position
                if (position != null) {
                    val latLng = position.toLatLng()
                    if (renderer.map.cameraPosition.zoom < 15f) {
                        renderer.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    } else {
                        renderer.map.moveCamera(CameraUpdate(GmsCameraUpdateFactory.newLatLng(latLng.original)))
                    }
                }
            }
            // Cleared after the first completed run, so any later bind, even one with no
            // selection, no longer reframes the camera.
            renderer.isInitial = false
        }
        this.model = model

        requireView().let {
            it.findViewById<TextView>(ru.cyvatix.core.R.id.title).text = model.hotelName
            it.findViewById<JetMapView>(ru.cyvatix.core.R.id.map).isVisible = true

            val selectedItem = model.selectedItem
            // The info card is filled only for an item selection, and its visibility follows the
            // same test, so it is hidden for SelectedItem.None.
            if (selectedItem is SelectedItem.Item)
                it.findViewById<PoiInfoMapView>(ru.cyvatix.core.R.id.poiInfoView).bindTo(selectedItem.mapItem)
            it.findViewById<PoiInfoMapView>(ru.cyvatix.core.R.id.poiInfoView).isVisible = selectedItem is SelectedItem.Item

            val overlay = it.findViewById<MapOverlay>(ru.cyvatix.core.R.id.overlay)
            // Fades the overlay in over 200 ms only when it is hidden or partly transparent, so
            // repeated binds don't restart the animation.
            if (!overlay.isVisible || overlay.alpha < 1) {
                overlay.isVisible = true
                overlay.animate().alpha(1f).setDuration(200).setListener(null)
            }
        }
    }

    /**
     * The zone is drawn once the map is ready, but its button container is shown at once.
     */
    override fun showPoiZone(zone: PoiZone) {
        executeOnMapReady {
            renderer.poiZoneRenderer.render(zone)
        }
        requireView().findViewById<Group>(ru.cyvatix.core.R.id.poiZoneBtnContainer).isVisible = true
    }

    /**
     * Does nothing if the map is not ready yet or no model has been bound. Unlike the other map
     * work, this call is not queued.
     */
    override fun showUserLocation(userLocation: Location) {
        val map = map
        if (map != null) {
            if (!map.isMyLocationEnabled && AndroidUtils.hasLocationPermission(context)) {
                map.isMyLocationEnabled = true
            }

            model?.hotelLocation?.let { hotelLocation ->
                val userLatLng = userLocation.toLatLng()
                val distanceBetweenPoisMeters = DistanceUtils.simpleDistance(
                    userLocation.latitude,
                    userLocation.longitude,
                    hotelLocation.latitude,
                    hotelLocation.longitude
                )
                // Within the limit, the camera frames a bounds around the user whose radius is the
                // user-to-hotel distance. For example, 2,500 gives a 2,500 radius around the user,
                // which reaches the hotel. Beyond the limit, it just centers on the user at zoom
                // 5.
                if (distanceBetweenPoisMeters <= 1_000_000) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            userLatLng.toBoundsWithRadius(distanceBetweenPoisMeters),
                            mapBoundsPadding
                        )
                    )
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 5f))
                }
            }
        }
    }

    /**
     * The positive action opens this app's own details screen in system settings, built from a
     * package URI with the app's package name.
     */
    override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
        Dialogs.showLocationPermissionDialog(
            requireActivity(),
            buildInfo,
            onDismissDialogPositiveListener = OnDismissDialogListener {
                startActivity(
                    Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(
                            Uri.fromParts(
                                "package",
                                requireContext().packageName,
                                null
                            )
                        )
                )
            }
        )
    }

    /**
     * Skipped when the fragment has no context. The toast uses the application context, so it does
     * not hold on to the fragment's context.
     */
    override fun showUserLocationUnavailable() {
        context?.let { context ->
            Toast.makeText(
                context.applicationContext,
                context.getString(ru.cyvatix.core.R.string.hl_user_location_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The action returns Unit, so map?.let(action) is null only when the map is null. In that case
     * the action is queued instead of run.
     */
    private fun executeOnMapReady(action: (map: JetMap) -> Unit) {
        if (map?.let(action) == null) {
            mapActionsQueue.add(action)
        }
    }
}
