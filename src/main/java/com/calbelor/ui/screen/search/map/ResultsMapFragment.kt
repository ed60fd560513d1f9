/*
 * Shows search results on a map and sends the user's map gestures to a presenter as a stream of
 * ViewAction events. Any work that needs the map goes through executeOnMapReady, which queues it
 * until onMapReady supplies the map and then drains the queue in order. The setup action queued in
 * onViewCreated builds the renderer and camera controller that later bindTo and camera calls read,
 * so it has to run before them. bindTo renders each full model by diffing markers against what is
 * already on the map. A component object carries over between fragment instances through the
 * snapshot hooks.
 */
package com.calbelor.ui.screen.search.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.ixdelia.maps.CameraUpdateFactory as GoogleCameraUpdateFactory
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.SelectedItem
import com.calbelor.ui.screen.search.map.rendering.CameraController
import com.calbelor.ui.screen.search.map.rendering.ResultsMapRenderer
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.getFloatDimension
import com.calbelor.utils.kotlin.latRad
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.calbelor.utils.kotlin.zoom
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import java.util.LinkedList
import kotlin.math.pow
import kotlinx.coroutines.createBondsFromSpan
import kotlinx.coroutines.setDefaultUiMode
import kotlinx.coroutines.setDetailedMapStyle
import kotlinx.coroutines.toPoint
import ru.cyvatix.core.R
import timber.log.Timber

class ResultsMapFragment :
        BaseMapMvpFragment(),
        ResultsMapContract.View {

    /**
     * Resolves component: the supplier lambda reads initialComponent only when a value is first
     * needed, and a forcedValue set from a snapshot takes its place.
     */
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<ResultsMapComponent> =
            NonConfigurationInstanceLazy(
                    { initialComponent },
                    createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
            )

    /**
     * Must be assigned before component is first read whenever no snapshot has been restored, or
     * the lambda above fails on the uninitialized property.
     */
    lateinit var initialComponent: ResultsMapComponent

    val component: ResultsMapComponent by nonConfigurationInstanceDelegate

    /**
     * Filled in onCreateView from saved state; onViewCreated passes it to the CameraConfiguration,
     * and bindTo then uses it for the first camera placement.
     */
    var initialCameraPosition: CameraPosition? = null

    /**
     * Actions waiting for a map; executeOnMapReady appends to it and onMapReady drains it
     * first-in, first-out.
     */
    private val mapActionsQueue = LinkedList<(JetMap) -> Unit>()

    lateinit var renderer: ResultsMapRenderer
    lateinit var cameraController: CameraController
    /**
     * True until the first FullModel has been drawn; it makes the first camera move and overlay
     * attach happen without animation.
     */
    var isInitialRender: Boolean = true

    /**
     * Every user event from the map, its buttons and dialogs goes out through this relay, which
     * viewActions() exposes to the presenter.
     */
    val viewActionsStream: PublishRelay<ViewAction> = PublishRelay.create()

    override fun viewActions(): Observable<ViewAction> = viewActionsStream

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Makes the delegate return the restored component instead of building one from
        // initialComponent.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as ResultsMapComponent
    }

    override fun takeSnapshot(): Any {
        return component
    }

    override fun createPresenter(): ResultsMapPresenter {
        // The presenter comes from the component, so a component restored from a snapshot supplies
        // the presenter it already holds.
        return component.presenter()
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            is ViewModel.FullModel -> {
                // Deferred until the map exists because the body uses renderer and
                // cameraController, which the onViewCreated setup action assigns.
                executeOnMapReady {
                    view?.findViewById<View>(R.id.priceFilterContainer)?.isVisible = model.priceFilterAvailable

                    val cameraController = cameraController
                    val generalView = model.generalView
                    // items is null only before the first FullModel, so the camera is placed once
                    // and later models update only the items. A saved position wins; otherwise a
                    // positive radius frames a circle around the position; otherwise the bounds
                    // cover all items plus the position.
                    if (cameraController.items == null) {
                        val initialPosition = cameraController.cameraConfiguration.initialPosition
                        if (initialPosition != null) {
                            cameraController.map.moveCamera(
                                    CameraUpdate(GoogleCameraUpdateFactory.newCameraPosition(initialPosition.original))
                            )
                        } else {
                            val radius = generalView.radius
                            if (radius > 0) {
                                // Animates only after the first render, because the argument is
                                // !isInitialRender.
                                cameraController.moveTo(
                                        CameraUpdateFactory.newLatLngBounds(
                                                generalView.position.toBoundsWithRadius(radius),
                                                cameraController.cameraConfiguration.generalViewBoundsPadding
                                        ),
                                        !isInitialRender
                                )
                            } else {
                                cameraController.moveTo(
                                        CameraUpdateFactory.newLatLngBounds(
                                                cameraController.createBounds(generalView.items, generalView.position),
                                                cameraController.cameraConfiguration.generalViewBoundsPadding
                                        ),
                                        !isInitialRender
                                )
                            }
                        }
                    }
                    // Stored after the null check so later models skip camera placement;
                    // moveCameraToShowUserLocation needs this to be non-null.
                    cameraController.items = generalView.items

                    val renderer = renderer
                    val startTime = System.nanoTime()
                    renderer.hotelsWithPriceClusterRenderer.render(model.hotelsWithPrice)
                    renderer.hotelsWithoutPriceClusterRenderer.render(model.hotelsWithoutPrice)

                    // Add markers for new unclustered items and remove markers of items that are gone
                    val unclusteredItemRenderer = renderer.unclusteredItemRenderer
                    val unclusteredItems = model.unclusteredItems
                    // Only items not yet drawn get a marker. If addMarker returns null, the item
                    // stays out of renderedItems, so the next bind tries it again.
                    for (item in unclusteredItems subtract unclusteredItemRenderer.renderedItems.keys) {
                        val annotation = unclusteredItemRenderer.annotationProvider.createItemAnnotation(item)
                        val options = MarkerOptions()
                        options.position(item.position)
                        options.icon(annotation.createBitmapDescriptor())
                        if (annotation is CustomizableAnnotation) {
                            annotation.attachTo(options)
                        }
                        val marker = unclusteredItemRenderer.map.addMarker(options)
                        if (marker != null) {
                            unclusteredItemRenderer.renderedItems[item] = marker
                        }
                    }
                    // Items missing from the new model lose their entry and are removed from the
                    // map through the marker's original object.
                    for (item in unclusteredItemRenderer.renderedItems.keys subtract unclusteredItems) {
                        unclusteredItemRenderer.renderedItems.remove(item)?.let { it.original.remove() }
                    }

                    val selectedItem = model.selectedItem
                    // A selected cluster is found through the marker of its first item. If no
                    // marker is found, the result is null and the overlay is left as it was.
                    val selectedMarker = when (selectedItem) {
                        is SelectedItem.Cluster -> renderer.findMarker(selectedItem.data.first())
                                ?.let { it to renderer.annotationProvider.createClusterAnnotation(selectedItem.data) }
                        is SelectedItem.Item -> renderer.findMarker(selectedItem.data)
                                ?.let { it to renderer.annotationProvider.createItemAnnotation(selectedItem.data) }
                        is SelectedItem.None -> {
                            // Clearing the selection is the only case that detaches the overlay
                            // marker.
                            renderer.overlay.detachMarker()
                            null
                        }
                    }
                    if (selectedMarker != null) {
                        val (marker, annotation) = selectedMarker
                        // Only annotations that are ViewBasedAnnotation yield a view; for any
                        // other annotation the overlay is not attached.
                        val markerView = (annotation as? ViewBasedAnnotation)?.createView()
                        if (markerView != null) {
                            // On the first render the overlay attaches instantly, so it lines up
                            // with the camera, which was also moved without animation.
                            if (isInitialRender) {
                                renderer.overlay.attachMarkerInstantly(
                                        MapOverlay.OverlayMarker(marker, selectedItem, markerView)
                                )
                            } else {
                                renderer.overlay.attachMarker(MapOverlay.OverlayMarker(marker, selectedItem, markerView))
                            }
                        }
                    }
                    Timber.tag("ResultsMapRenderer").d("render ${System.nanoTime() - startTime}ns")

                    // Reset only inside the deferred action, so a model queued before the map is
                    // ready still counts as the initial render.
                    isInitialRender = false
                }
            }
            is ViewModel.PoiZoneModel -> {
                // The button group is shown right away, without waiting for the map; only the map
                // work is queued.
                val poiZoneBtnContainer = requireView().findViewById<Group>(R.id.poiZoneBtnContainer)
                poiZoneBtnContainer.visibility = View.VISIBLE

                executeOnMapReady(PoiZoneModelMapAction(this, model))
            }
        }

    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // mapView is set before super.onViewCreated because the base class works with it there.
        mapView = view.findViewById<JetMapView>(R.id.jetMapView)

        super.onViewCreated(view, savedInstanceState)
        // Queued like any other map action; it has to run before any bindTo or camera action,
        // because those read renderer and cameraController.
        executeOnMapReady { map ->
            val overlay = requireView().findViewById<MapOverlay>(R.id.overlay)

            renderer = ResultsMapRenderer(map, overlay)

            val context = requireContext()
            val generalViewPadding = context.resources
                    .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_general_view)
            val userLocationBoundsPadding = context.resources
                    .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_user_location)

            val attachedMarkerTopPadding = context.resources
                    .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_attached_marker_top)
            // The top padding is the action bar, the status bar and a dimen. The right padding is
            // the part of the screen width outside the results content share.
            val cameraConfiguration = CameraController.CameraConfiguration(
                    computeTopPadding(context),
                    computeRightPadding(context),
                    0,
                    attachedMarkerTopPadding = attachedMarkerTopPadding,
                    generalViewBoundsPadding = generalViewPadding,
                    userLocationBoundsPadding = userLocationBoundsPadding,
                    initialPosition = initialCameraPosition,
                    viewportWidth = context.resources.displayMetrics.widthPixels,
                    viewportHeight = context.resources.displayMetrics.heightPixels,
                    shouldAnimate = true
            )
            // The camera controller gets the component's value provider.
            cameraController = CameraController(map, cameraConfiguration, component.valueProvider())

            val projectionProvider = ProjectionProvider(map)
            overlay.projectionProvider = projectionProvider
            val cameraMoveListener = CameraMoveListener(this)
            overlay.cameraMoveListener = cameraMoveListener

            val locationBtn = requireView().findViewById<AppCompatImageButton>(R.id.locationBtn)
            locationBtn.setOnClickListener(LocationButtonClickListener(this))

            val poiZoneBtn = requireView().findViewById<AppCompatImageButton>(R.id.poiZoneBtn)
            poiZoneBtn.setOnClickListener(PoiZoneButtonClickListener(this))

            // Every camera change sends the current projection and zoom to the presenter.
            map.setOnCameraChangeListener(
                    object : JetMap.OnCameraChangeListener {
                        override fun onCameraChange(position: CameraPosition) {
                            val projection = map.projection
                            val zoom = map.cameraPosition.zoom
                            viewActionsStream.accept(ViewAction.OnCameraChange(projection, zoom))
                        }
                    }
            )

            map.setOnMarkerClickListener(
                    object : JetMap.OnMarkerClickListener {
                        override fun onMarkerClick(marker: Marker): Boolean {
                            val renderer = renderer
                            // Tries the priced cluster renderer, then the unpriced one, and only
                            // then the unclustered markers, so a cluster match takes precedence
                            // over an item match.
                            var onClusterClickAction = renderer.determineClusterClickAction(marker, renderer.hotelsWithPriceClusterRenderer)
                            if (onClusterClickAction == null) {
                                onClusterClickAction = renderer.determineClusterClickAction(marker, renderer.hotelsWithoutPriceClusterRenderer)
                            }

                            var onItemClickAction: ViewAction? = null
                            if (onClusterClickAction == null) {
                                val unclusteredItemRenderer = renderer.unclusteredItemRenderer
                                val unclusteredItem = unclusteredItemRenderer.renderedItems
                                        .entries
                                        .firstOrNull { marker == it.value }
                                        ?.key
                                if (unclusteredItem != null) {
                                    // Info windows open only for Poi and DistanceTarget items;
                                    // other items just send the click.
                                    if (unclusteredItem is MapItem.Poi || unclusteredItem is MapItem.DistanceTarget) {
                                        marker.original.showInfoWindow()
                                    }
                                    onItemClickAction = ViewAction.OnItemClick(unclusteredItem)
                                }
                            }

                            val attachedMarker = renderer.overlay.attachedMarker
                            // Clicking the marker already attached to the overlay sends nothing,
                            // so selecting the current selection again causes no new action.
                            if (attachedMarker?.marker != marker) {
                                val action = onClusterClickAction ?: onItemClickAction
                                if (action != null) {
                                    viewActionsStream.accept(action)
                                }
                            }
                            // Returns true for every marker click, including clicks that send no
                            // action.
                            return true
                        }
                    }
            )

            map.setOnMapClickListener(
                    object : JetMap.OnMapClickListener {
                        override fun onMapClick(position: LatLng) {
                            viewActionsStream.accept(ViewAction.OnMapClick)
                        }
                    }
            )

            setDefaultUiMode(map)
        }
    }

    override fun showLocationChangedDialog() {
        val activity = activity
        // Returns early if a dialog with this tag is already added, so repeated calls show only
        // one dialog.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(LOCATION_CHANGED_DIALOG_TAG)
        if (fragment is DialogFragment && fragment.isAdded) return

        val activityContext = requireActivity()
        val restartSearchListener = OnDismissDialogListener {
            viewActionsStream.accept(ViewAction.OnRestartUserLocationSearchClick)
        }
        val dismissListener = OnDismissDialogListener()
        val dialogContent = TwoButtonDialogContent(
                R.string.hl_dialog_location_changed_title,
                R.string.hl_dialog_location_changed_message,
                R.string.hl_dialog_cancel,
                R.string.hl_dialog_location_changed_btn_restart,
                dismissListener,
                restartSearchListener
        )
        val dialog = TwoButtonDialogFactory(activityContext).createDialog(dialogContent)
        // The listeners get the dialog only after it is built, because the dialog is built from
        // content that already holds them.
        dismissListener.dialog = dialog
        restartSearchListener.dialog = dialog

        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = dialog
        dialogFragment.onCancelListener = null

        val fragmentManager = activityContext.getSupportFragmentManager()
        Dialogs.show(dialogFragment, fragmentManager, LOCATION_CHANGED_DIALOG_TAG)
    }

    override fun showUserLocationUnavailable() {
        val context = context
        // A detached fragment has no context, so nothing is shown. The application context keeps
        // the toast from holding on to the activity.
        if (context != null) {
            Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.hl_user_location_unavailable),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun setMyLocationButtonState(isUserLocationSelected: Boolean) {
        // The selected state of the location button reflects whether the user's location is the
        // current search point.
        requireView()
                .findViewById<AppCompatImageButton>(R.id.locationBtn)
                .isSelected = isUserLocationSelected
    }

    /**
     * The lint check is suppressed because permission is checked at run time through AndroidUtils
     * before the my-location layer is turned on.
     */
    @SuppressLint("MissingPermission")
    override fun moveCameraToShowUserLocation(location: LatLng, showOnMap: Boolean) {
        executeOnMapReady { map ->
            val cameraController = cameraController
            // Throws IllegalStateException unless a FullModel has already been rendered, since
            // only bindTo sets items.
            val items = checkNotNull(cameraController.items)
            val bounds = cameraController.createBounds(items, location)
            val viewportWidth = cameraController.cameraConfiguration.viewportWidth
            val viewportHeight = cameraController.cameraConfiguration.viewportHeight
            val minZoomLevel = cameraController.map.original.minZoomLevel
            val maxZoomLevel = cameraController.map.original.maxZoomLevel

            // Zoom level at which the bounds fit into the viewport, limited to the map's zoom range
            val latFraction = (latRad(bounds.northeast.latitude) - latRad(bounds.southwest.latitude)) / Math.PI
            val lngDiff = bounds.northeast.longitude - bounds.southwest.longitude
            // Handles bounds that cross the antimeridian: northeast -170 and southwest 170 give
            // lngDiff -340, which becomes 20, so the fraction is 20/360.
            val lngFraction = (if (lngDiff < 0) lngDiff + 360 else lngDiff) / 360
            // The smaller of the two zooms fits both dimensions. The result is then clamped: for
            // example, 22 with a maximum of 21 becomes 21.
            val fittingZoom = minOf(zoom(viewportHeight, 256, latFraction), zoom(viewportWidth, 256, lngFraction))
            val zoomLevel = when {
                fittingZoom > maxZoomLevel -> maxZoomLevel
                fittingZoom < minZoomLevel -> minZoomLevel
                else -> fittingZoom
            }

            val minUserLocationZoom = 5f
            // When the fitting zoom is below 5, for example 3 because items are spread over a
            // continent, the camera centers on the user at zoom 5 instead of showing the whole
            // bounds.
            val update = if (zoomLevel < minUserLocationZoom) {
                CameraUpdateFactory.newLatLngZoom(location, minUserLocationZoom)
            } else {
                CameraUpdateFactory.newLatLngBounds(bounds, cameraController.cameraConfiguration.userLocationBoundsPadding)
            }
            cameraController.map.moveCamera(update)

            // The my-location layer is turned on only when it is asked for, is not already on and
            // permission is held.
            if (showOnMap && !map.isMyLocationEnabled && AndroidUtils.hasLocationPermission(context)) {
                map.isMyLocationEnabled = true
            }
        }
    }

    override fun moveCameraToPosition(position: LatLng) {
        val cameraController = cameraController
        val attachedMarkerTopPadding = cameraController.cameraConfiguration.attachedMarkerTopPadding
        val projection = cameraController.map.projection
        // Reads map state directly, not through executeOnMapReady, so it expects the map and
        // cameraController to already exist.
        val point = checkNotNull(projection.toScreenLocation(position))
        // Moves the camera to a point below the position by attachedMarkerTopPadding pixels. For
        // example, position at y 800 with padding 200 centers on y 1000, so the position ends up
        // 200 px above the center.
        val target = projection.fromScreenLocation(Point(point.x, point.y + attachedMarkerTopPadding))
        cameraController.moveTo(
                CameraUpdate(GoogleCameraUpdateFactory.newLatLng(target.original)),
                cameraController.cameraConfiguration.shouldAnimate
        )
    }

    override fun moveCameraToSplitCluster(cluster: Cluster<out MapItem>) {
        val cameraController = cameraController
        // The camera is centered on the first item of the cluster, not on the cluster's own
        // position.
        val position = cluster.items.first().position

        // Looks for the first zoom level at which half of the cluster items fall outside the cluster's span
        var zoomLevel = cameraController.map.cameraPosition.zoom.toInt() + 1
        // Stays at the maximum zoom if no level up to it splits the cluster, and the camera then
        // moves to the maximum zoom.
        var splitZoom = cameraController.map.original.maxZoomLevel
        while (zoomLevel.toFloat() <= cameraController.map.original.maxZoomLevel) {
            // Each zoom step halves the span. Bounds of that span are built around the cluster's
            // position.
            val span = 150 / 2.0.pow(zoomLevel) / 256.0
            val bounds = createBondsFromSpan(toPoint(cluster.position), span)
            val half = cluster.items.size / 2
            var outsideCount = 0
            // any stops as soon as the count of outside items reaches half. With 5 items, half is
            // 2, so the second outside item ends the check.
            val isSplit = cluster.items.any {
                !bounds.original.contains(it.position.original) && ++outsideCount == half
            }
            if (isSplit) {
                splitZoom = zoomLevel.toFloat()
                break
            }
            zoomLevel++
        }
        cameraController.moveTo(CameraUpdateFactory.newLatLngZoom(position, splitZoom), true)
    }

    fun executeOnMapReady(action: (JetMap) -> Unit) {
        // Runs the action at once when the map exists, otherwise queues it for onMapReady.
        val map = map
        if (map == null) {
            mapActionsQueue.add(action)
        } else {
            action(map)
        }
    }

    override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
        val activity = activity
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(REQUEST_LOCATION_TAG)
        // Same guard against showing the dialog twice as in showLocationChangedDialog, under a
        // different tag.
        if (fragment is DialogFragment && fragment.isAdded) return

        val activityContext = requireActivity()
        Dialogs.showLocationPermissionDialog(
                activityContext,
                buildInfo,
                onDismissDialogPositiveListener = OnDismissDialogListener {
                    // The positive button opens the system app-details settings for this app's own
                    // package.
                    val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", requireContext().packageName, null))
                    requireActivity().startActivity(intent)
                }
        )
    }

    override fun onMapReady(map: JetMap) {
        // Stored before the queue drains, so actions that queue further work during the drain run
        // at once instead of being queued.
        this.map = map
        // The detailed style is applied before any queued action runs.
        setDetailedMapStyle(map, requireContext())

        // Drains in the order the actions were queued, which keeps the onViewCreated setup ahead
        // of any model rendering queued after it.
        var nextAction = mapActionsQueue.poll()
        while (nextAction != null) {
            nextAction(map)
            nextAction = mapActionsQueue.poll()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (snapshot as ResultsMapComponent?)?.let { nonConfigurationInstanceDelegate.forcedValue = it }
        // Read here because onCreateView runs before onViewCreated, where the value goes into
        // CameraConfiguration.
        initialCameraPosition = savedInstanceState?.getParcelable(SAVED_CAMERA_POSITION)
        return inflater.inflate(R.layout.hl_fragment_results_map, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map?.cameraPosition?.let {
            // A camera target of exactly 0,0 is not saved, so the restored fragment places the
            // camera from the model instead.
            if (it.target.latitude != 0.0 || it.target.longitude != 0.0) {
                outState.putParcelable(SAVED_CAMERA_POSITION, it)
            }
        }
    }

    /**
     * Uses the theme's actionBarSize when it resolves and falls back to a default dimen. The
     * status bar height counts as 0 when the system dimen is not found.
     */
    private fun computeTopPadding(context: Context): Int {
        val tv = TypedValue()
        val actionBarSize =
                if (context.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                }
        val bottomNavBarHeight = context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
                if (statusBarHeightId == 0) 0 else context.resources.getDimensionPixelSize(statusBarHeightId)
        val topPaddingForSearchRadius = context.resources
                .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_top)

        // For example, 16 + 56 + 24 gives 96 px of top padding.
        return topPaddingForSearchRadius + actionBarSize + statusBarHeight
    }

    /**
     * Pads by the share of the width not used by results content: for example, a share of 0.6 on a
     * 1080 px screen gives 432 px.
     */
    private fun computeRightPadding(context: Context): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        val contentWidthPercent =
                1 - context.getFloatDimension(R.dimen.hl_results_content_width_percent)

        return (contentWidthPercent * screenWidth).toInt()
    }

    /**
     * Bundle key for the saved camera position and fragment tags used to detect dialogs that are
     * already shown.
     */
    private companion object {
        const val SAVED_CAMERA_POSITION = "saved_camera_position"
        const val LOCATION_CHANGED_DIALOG_TAG = "LOCATION_CHANGED_DIALOG_TAG"
        const val REQUEST_LOCATION_TAG = "REQUEST_LOCATION_TAG"
    }
}
