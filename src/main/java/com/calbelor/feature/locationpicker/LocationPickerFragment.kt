/*
 * Map screen for choosing a point: the camera target is the candidate location, pressing apply
 * emits OnLocationChosen and back emits OnCancelled, both on the viewActions stream. The location
 * field is restored in onCreate, filled by bindInitialLocation only while still null, and then
 * tracked by camera moves. The fragment forwards its lifecycle calls to the map view, and onStart
 * rechecks map availability, either requesting the map asynchronously or dropping it, then
 * refreshes the apply button and location icon.
 */
package com.calbelor.feature.locationpicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.LatLng
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_search_form_location_picker.*
import kotlinx.coroutines.setDefaultUiMode
import kotlinx.coroutines.setDetailedMapStyle
import ru.cyvatix.core.R

class LocationPickerFragment : BaseMvpFragment(), LocationPickerView, OnBackPressHandler, OnMapReadyCallback {

    /**
     * Must be set before the component is first built through createPresenter, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: LocationPickerFeatureDependencies

    private val component by nonConfigurationInstance {
        DaggerLocationPickerFeatureComponent(dependencies, null)
    }

    /**
     * A relay has no terminal events, so repeated back presses and apply clicks never end the
     * stream, and subscribers get only actions emitted after they subscribe.
     */
    private val viewActionsRelay = PublishRelay.create<LocationPickerView.ViewAction>()
    override val viewActions: Observable<LocationPickerView.ViewAction> = viewActionsRelay

    private var isMapAvailable = false
    private var location: LatLng? = null
    private var map: JetMap? = null

    /**
     * A restored or camera-tracked point wins: after a rotation the saved location is kept and the
     * initial one is ignored.
     */
    override fun bindInitialLocation(initialLocation: LatLng) {
        if (location == null) {
            location = initialLocation
        }
    }

    override fun createPresenter(): LocationPickerPresenter = component.presenter()

    override fun onBackPressedHandled(): Boolean {
        viewActionsRelay.accept(LocationPickerView.ViewAction.OnCancelled)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or a non-LatLng value leaves location null; the safe cast avoids a
        // ClassCastException.
        location = savedInstanceState?.getParcelable<Parcelable>(KEY_SAVED_POSITION) as? LatLng
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The my-location layer is switched off, if it was on, before the map view is destroyed.
        map?.let {
            if (it.isMyLocationEnabled) {
                it.isMyLocationEnabled = false
            }
        }

        mapView.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: JetMap) {
        this.map = map.apply {
            setUpMapDependentUi()
            setDefaultUiMode()
            setDetailedMapStyle(requireContext())
            // With neither saved state nor bindInitialLocation supplying a location, the camera
            // stays where the map starts.
            location?.let {
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it,
                        12f
                    )
                )
            }
            // Each camera move overwrites location with the target, so apply sends the centre of
            // the visible map and onSaveInstanceState stores it.
            setOnCameraChangeListener { location ->
                this@LocationPickerFragment.location = location.target
            }

            // The my-location layer is enabled only after this permission check, which the
            // MissingPermission suppression depends on.
            if (AndroidUtils.hasLocationPermission(context)) {
                isMyLocationEnabled = true
            }
        }

        setUpMapDependentUi()
    }

    override fun onPause() {
        super.onPause()

        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()

        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)

        // location may still be null here; it is stored anyway and onCreate then restores null.
        outState.putParcelable(KEY_SAVED_POSITION, location)
    }

    override fun onStart() {
        super.onStart()

        mapView.onStart()

        // Acts only when availability changed since the last check: false to true requests the
        // map, true to false drops the reference. isMapAvailable starts false, so on a first start
        // with an available map the map is requested here as well as in onViewCreated.
        mapView.isMapAvailable().let { newIsMapAvailable ->
            if (isMapAvailable != newIsMapAvailable) {
                isMapAvailable = newIsMapAvailable

                if (isMapAvailable) {
                    mapView.getMapAsync(this)
                } else {
                    map = null
                }

                setUpMapDependentUi()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView.onCreate(savedInstanceState)
        if (mapView.isMapAvailable()) {
            mapView.getMapAsync(this)
        }

        // Apply stays hidden until setUpMapDependentUi runs with the map available.
        applyBtn.visibility = View.INVISIBLE
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_search_form_location_picker

    private fun setUpMapDependentUi() {
        applyBtn.isVisible = isMapAvailable
        locationIcon.isVisible = isMapAvailable

        if (isMapAvailable) {
            // requireNotNull throws IllegalArgumentException if, at click time, no location has
            // come from saved state, bindInitialLocation or a camera move.
            applyBtn.setOnClickListener {
                viewActionsRelay.accept(
                    LocationPickerView.ViewAction.OnLocationChosen(location = requireNotNull(location))
                )
            }
        }
    }

    companion object {
        private const val KEY_SAVED_POSITION = "saved_position"
    }
}
