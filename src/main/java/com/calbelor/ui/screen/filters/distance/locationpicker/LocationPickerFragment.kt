/*
 * Shows a map on which the user picks an area, either with a fixed circle over the map centre
 * (FILTERS) or with a location icon (SORT), and sends camera changes, the circle's radius in
 * meters and apply clicks to the presenter as ViewActions through viewActions. The presenter
 * answers through bindTo with ViewModels that move the camera, sync the hotel markers, set the
 * radius label and set up the apply button. Any work that needs the JetMap goes through
 * executeOnMapReady, which runs it at once when a map is held and otherwise queues it until
 * onMapReady drains the queue in order. The map reference is set in onMapReady and cleared when
 * the map becomes unavailable, and setUpMapDependentUi hides the map controls while no map is
 * held.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.argument
import cyvatix.common.ui.util.nonConfigurationInstance

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.MapItem
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.ViewAction
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.ViewModel
import com.calbelor.ui.screen.filters.distance.locationpicker.item.LocationPickerItemView
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.MarkerOptions

import io.reactivex.Observable

import java.util.LinkedList

import kotlinx.android.synthetic.main.hl_fragment_filters_location_picker.*
import kotlinx.coroutines.setDefaultUiMode
import kotlinx.coroutines.setDetailedMapStyle

import ru.cyvatix.core.R

class LocationPickerFragment : BaseMapMvpFragment(), LocationPickerView {

    /**
     * Decides the title, which overlay is shown, how the initial bounds are fitted and whether the
     * apply button depends on the hotel count.
     */
    var openSource: LocationPickerOpenSource by argument()

    /**
     * Dagger component built from openSource and the app-wide component instances; it supplies the
     * presenter that createPresenter returns.
     */
    private val component by nonConfigurationInstance {
        DaggerLocationPickerComponent
            .builder()
            .openSource(openSource)
            .dependencies(
                DaggerLocationPickerDependenciesComponent
                    .builder()
                    .applicationComponent(ApplicationComponent.instance)
                    .profileComponent(CoreProfileComponent.instance)
                    .coreUtilsComponent(CoreUtilsComponent.instance)
                    .filtersComponent(CoreFiltersComponent.instance)
                    .sdkComponent(CalbelorSdkComponent.instance)
                    .build()
            )
            .build()
    }

    /**
     * Camera restored from saved state; when it is set, it takes precedence over the bounds in a
     * ViewModel.CameraPosition.
     */
    private var initialCameraPosition: CameraPosition? = null

    /**
     * Assigned inside the first map action queued in onViewCreated; the MapItems branch of bindTo
     * reads it, so that action must run first or the lateinit access throws.
     */
    private lateinit var renderer: LocationPickerItemRenderer<MapItem>

    // Map actions requested before the map is ready, run once it becomes available
    private val mapActionsQueue = LinkedList<(JetMap) -> Unit>()
    /**
     * A PublishRelay delivers each ViewAction only to the subscribers present at that moment and
     * replays nothing to later ones.
     */
    private val viewActionsRelay: PublishRelay<ViewAction> = PublishRelay.create()

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null on a fresh start, or when onSaveInstanceState found no positioned camera to save.
        initialCameraPosition =
            savedInstanceState?.getParcelable(SAVED_CAMERA_POSITION_KEY)

        return inflater.inflate(
            R.layout.hl_fragment_filters_location_picker,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = jetMapView
        super.onViewCreated(view, savedInstanceState)

        val outerCircleBackground = outerCircle.background
        // Alpha 38 out of 255 gives the accent colour about 15% opacity; only the three drawable
        // kinds handled below are tinted, and any other background keeps its colour.
        val semiTransparentAccentColor = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(requireContext(), R.color.hl_accent),
            38
        )

        when (outerCircleBackground) {
            is ShapeDrawable -> outerCircleBackground.paint.color = semiTransparentAccentColor
            is GradientDrawable -> outerCircleBackground.setColor(semiTransparentAccentColor)
            is ColorDrawable -> outerCircleBackground.color = semiTransparentAccentColor
        }

        outerCircle.background = outerCircleBackground
        // Hides the map-dependent controls until a map is held; the map action below calls this
        // again once the map is ready.
        setUpMapDependentUi()

        // MonkeySafeClickListener forwards taps to onSafeClick, which publishes the apply action
        // for the presenter.
        applyBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActionsRelay.accept(ViewAction.OnApplyButtonClick)
            }
        })

        executeOnMapReady { map ->
            // One marker icon, drawn from the item view, is shared by all markers
            val itemContainer = FrameLayout(requireContext())
            val itemView = (itemContainer.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_filters_location_picker_item_view, itemContainer, false)
                as LocationPickerItemView

            // UNSPECIFIED specs let the item view take its own preferred size, and that size then
            // sets the bitmap's dimensions exactly.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val measuredWidth = itemView.measuredWidth
            val measuredHeight = itemView.measuredHeight

            val image =
                Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(image)
            itemView.layout(0, 0, measuredWidth, measuredHeight)
            itemView.draw(canvas)

            val icon = BitmapDescriptorFactory.fromBitmap(image)

            // The icon generator ignores its item and returns the same bitmap for every marker.
            renderer = LocationPickerItemRenderer<MapItem>({ icon }, map)

            setUpMapDependentUi()
            map.setDefaultUiMode()

            // Radius in meters of the circle around the visible centre
            fun circleRadius(): Float {
                val projection = map.projection
                // Radius in meters from the circle's center to its left edge
                val centerLocation = projection.visibleRegion.latLngBounds.center
                    .let { Location("center").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    } }
                // Screen point at the vertical middle of the circle's left edge, converted to map
                // coordinates below.
                val outer = outerCircle
                val middleLeftScreenPoint = android.graphics.Point(
                    outer.left,
                    (outer.top + outer.bottom) / 2
                )
                // Only this point's longitude is used; pairing it with the centre's latitude makes
                // the measured span purely east-west.
                val middleLeft = projection.fromScreenLocation(middleLeftScreenPoint)
                val middleLeftLocation = Location("middle_left").apply {
                    latitude = centerLocation.latitude
                    longitude = middleLeft.longitude
                }
                // distanceTo returns meters; for example, a span of 0.01 degrees of longitude at
                // the equator gives roughly 1113 m.
                return middleLeftLocation.distanceTo(centerLocation)
            }
            // A camera change reports the radius, visible bounds and zoom, while the move listener
            // below sends only the radius.
            map.setOnCameraChangeListener {
                viewActionsRelay.accept(
                    ViewAction.OnCameraChange(
                        circleRadius = circleRadius(),
                        bounds = map.projection.visibleRegion.latLngBounds,
                        zoom = map.cameraPosition.zoom
                    )
                )
            }
            map.setOnCameraMoveListener {
                viewActionsRelay.accept(ViewAction.OnCameraMove(circleRadius = circleRadius()))
            }
        }

        // The when covers both FILTERS and SORT, so each open source gets its own title.
        title.text = getString(
            when (openSource) {
                LocationPickerOpenSource.FILTERS -> R.string.hl_filters_select_on_map
                LocationPickerOpenSource.SORT -> R.string.hl_location_chooser_title
            }
        )
    }

    override val viewActions: Observable<ViewAction>
        get() = viewActionsRelay

    /**
     * Dispatches on the ViewModel subtype; each branch runs as a map action, so models that arrive
     * before the map is ready are applied in arrival order once it is.
     */
    override fun bindTo(model: ViewModel) {
        executeOnMapReady { map ->
            if (model is ViewModel.CameraPosition) {
                // A restored camera wins over the model's bounds, which keeps the user's view when
                // the fragment is recreated.
                val initialPosition = initialCameraPosition
                    if (initialPosition != null) {
                    executeOnMapReady { map ->
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(initialPosition))
                    }
                } else {
                    executeOnMapReady { map ->
                        if (openSource == LocationPickerOpenSource.SORT) {
                            // SORT fits the bounds to the whole map view with zero padding.
                            map.moveCamera(CameraUpdateFactory.newLatLngBounds(model.bounds, 0))
                        } else {
                            // Fit the bounds into the circle once it has been laid out
                            outerCircle.post {
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                                    model.bounds,
                                    outerCircle.width,
                                    outerCircle.height,
                                    0))
                            }
                        }
                    }
                }
            } else if (model is ViewModel.MapItems) {
                // Diffs the wanted items against renderer.renderedItems by equality. Example: with
                // A, B and C rendered and B and D wanted, pointsToAdd is [D], A's marker moves to
                // D, C is removed because no new item is left to take it, and B stays untouched.
                val toRender = model.items

                val pointsToAdd = LinkedList<MapItem>()
                toRender.forEach { item ->
                    if (!renderer.renderedItems.keys.contains(item)) {
                        pointsToAdd.add(item)
                    }
                }
                val pointsToRemove = LinkedList<MapItem>()
                val pointsToMove = LinkedList<Pair<MapItem, MapItem>>()

                // Reuse markers of vanished items for new ones before removing the rest
                renderer.renderedItems.keys.forEach { rendered ->
                    if (!toRender.contains(rendered)) {
                        // Vanished items are paired with new items in list order; once the new
                        // items run out, the remaining vanished ones are removed.
                        if (pointsToAdd.isEmpty()) {
                            pointsToRemove.add(rendered)
                        } else {
                            val pointToMoveTo = pointsToAdd.remove()
                            pointsToMove.add(Pair(rendered, pointToMoveTo))
                        }
                    }
                }

                // Only new items that found no marker to reuse get a fresh marker.
                pointsToAdd.forEach { item ->
                    val marker = renderer.map.addMarker(
                        MarkerOptions()
                            .position(item.position)
                            .anchor(0.5f, 0.5f)
                            .icon(renderer.iconGenerator.invoke(item))
                    )

                    // A null marker leaves the item unrecorded, so the next MapItems update tries
                    // to add it again.
                    marker?.let {
                        renderer.renderedItems[item] = it
                    }
                }

                pointsToRemove.forEach { item ->
                    renderer.renderedItems.remove(item)?.remove()
                }

                // Each move sets the existing marker's position and stores it under the new item;
                // its icon stays as it was.
                pointsToMove.forEach { (pointToMoveFrom, pointToMoveTo) ->
                    val marker = renderer.renderedItems.remove(pointToMoveFrom)
                    marker?.let { m ->
                        m.position = pointToMoveTo.position
                        renderer.renderedItems[pointToMoveTo] = m
                    }
                }
            } else if (model is ViewModel.RadiusLabel) {
                // model.radius fills the format argument of the up-to string.
                radiusLabel.text = getString(R.string.hl_up_to_num, model.radius)
            } else if (model is ViewModel.FilteredHotelsCount) {
                // In SORT the button is always enabled with the plain apply text. Otherwise 0
                // hotels disables it, and 5 hotels, for example, enables it with the plural text
                // for 5 placed in the select format.
                if (openSource == LocationPickerOpenSource.SORT) {
                    applyBtn.text = getString(R.string.hl_apply)
                    applyBtn.isEnabled = true
                } else if (model.numHotels == 0) {
                    applyBtn.text = getString(R.string.hl_no_hotels)
                    applyBtn.isEnabled = false
                } else {
                    applyBtn.text = getString(
                        R.string.hl_select_hotels_format,
                        resources.getQuantityString(
                            R.plurals.hl_hotel_num, model.numHotels, model.numHotels
                        )
                    )
                    applyBtn.isEnabled = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is saved when no map is held, so a recreated fragment falls back to the model's
        // bounds.
        map?.let {
            // A (0, 0) target means the camera has not been positioned yet
            val cameraPosition = it.cameraPosition.takeIf { position ->
                position.target.latitude != 0.0 || position.target.longitude != 0.0
            }

            if (cameraPosition != null) {
                outState.putParcelable(SAVED_CAMERA_POSITION_KEY, cameraPosition)
            }
        }
    }

    /**
     * When the map becomes available it is requested asynchronously and arrives in onMapReady;
     * when it is lost, the reference is dropped so that new map actions are queued instead.
     */
    override fun onMapAvailabilityChanged(isAvailable: Boolean) {
        if (isAvailable) {
            mapView().getMapAsync(this)
        } else {
            map = null
        }

        setUpMapDependentUi()
    }

    override fun onMapReady(map: JetMap) {
        this.map = map
        map.setDetailedMapStyle(requireContext())

        // Drains the queued actions first in, first out, so earlier bindTo calls are applied
        // before later ones; actions submitted while draining run at once because map is already
        // set.
        while (!mapActionsQueue.isEmpty()) {
            val action = mapActionsQueue.poll()
            action(map)
        }
    }

    /**
     * Runs the action now if a map is held, and otherwise queues it for onMapReady.
     */
    private fun executeOnMapReady(someAction: (JetMap) -> Unit) {
        val map = this.map
            if (map == null || someAction(map) == null) {
            mapActionsQueue.add(someAction)
        }
    }

    private fun setUpMapDependentUi() {
        // Controls show only when the map view is available and a JetMap has been received; the
        // circle group belongs to FILTERS and the location icon to SORT.
        val mapIsReady = isMapAvailable && map != null
        applyBtn.isVisible = mapIsReady
        circleGroup.isVisible = mapIsReady && openSource == LocationPickerOpenSource.FILTERS
        locationIcon.isVisible = mapIsReady && openSource == LocationPickerOpenSource.SORT
    }

    private companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the last positioned camera and from
         * which onCreateView reads it back.
         */
        const val SAVED_CAMERA_POSITION_KEY = "saved_camera_position"
    }
}
