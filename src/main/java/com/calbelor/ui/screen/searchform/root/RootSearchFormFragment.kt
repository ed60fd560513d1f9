/*
 * Shows a hotel search screen that hosts a nested search form and, behind it, either a city
 * picture or a map centred on the chosen destination. The presenter pushes SearchParams into
 * bindTo, which sets the promo logo and then, for the CALBELOR app type only, shows the city views
 * or hands the destination to bindMap. A destination that arrives before the map is ready is held
 * in cachedMapPointData until onMapReady replays it, waiting for the map view to be measured if
 * needed. The Dagger component and the child fragments' snapshots are carried across recreation
 * through the snapshot methods and the non-configuration delegate.
 */
package com.calbelor.ui.screen.searchform.root

import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.utils.UiMetrics
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.view.CityDraweeView
import com.calbelor.ui.view.CityNameView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.fromVectorDrawable
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.BuildInfo
import com.vk.sdk.api.model.SearchDependenciesFactory
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.setDetailedMapStyle
import ru.cyvatix.core.R
import timber.log.Timber

class RootSearchFormFragment : BaseMapMvpFragment(), RootSearchFormMvpView {

    /**
     * Snapshot bundle that takeSnapshot returns and that restoreStateFromSnapshot and onCreateView
     * read back, pairing the live component with the child fragments' saved state.
     */
    data class InitialSearchFormSnapshot(
        val component: RootSearchFormFeatureComponent,
        val childSnapshots: Map<String, Any>
    )

    /**
     * Action that runs once the view is set up; its only value makes the nested form request the
     * user's location.
     */
    enum class AutoStartAction { AUTO_START_SEARCH_HOTELS }

    lateinit var dependencies: RootSearchFormFeatureDependencies
    /**
     * Builds the feature component from dependencies on first access and keeps it in a view-model
     * holder, so configuration changes reuse it. A forcedValue set from a snapshot replaces
     * building it.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<RootSearchFormFeatureComponent>(
        {
            DaggerRootSearchFormFeatureComponent.builder()
                .dependencies(dependencies)
                .build()
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    private val component: RootSearchFormFeatureComponent by nonConfigurationInstanceDelegate
    /**
     * Id of the city whose name and image are bound, so repeated bindTo calls for the same city
     * skip rebinding the views.
     */
    private var currentCityId: Int = 0

    /**
     * Child fragment state restored from a snapshot; it is returned again when a snapshot is taken
     * while this fragment is not added.
     */
    private var childSnapshots: Map<String, Any> = emptyMap()

    /**
     * Lazy without synchronization because it is only read from fragment lifecycle and view
     * callbacks.
     */
    private val appType: BuildInfo.AppType? by lazy(LazyThreadSafetyMode.NONE) {
        component.buildInfo().appType
    }

    private val isBackgroundImageEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Only CALBELOR shows the city image and map. For other app types, bindTo stops after
        // setting the logo.
        appType == BuildInfo.AppType.CALBELOR
    }

    /**
     * Set by the caller before the view is created; onViewCreated reads it after the child form is
     * attached.
     */
    var autoStartAction: AutoStartAction? = null

    /**
     * Non-city destination received before the map was available; showCachedMapPoint binds it and
     * clears it, so it is shown once.
     */
    private var cachedMapPointData: DestinationData? = null

    override fun restoreStateFromSnapshot(state: Any) {
        (state as InitialSearchFormSnapshot).let {
            // Reusing the saved component keeps the same presenter and its state instead of
            // building a new graph.
            nonConfigurationInstanceDelegate.forcedValue = it.component
            childSnapshots = it.childSnapshots
        }
    }

    override fun takeSnapshot(): Any {
        return InitialSearchFormSnapshot(
            component = component,
            childSnapshots = if (isAdded) takeChildSnapshots() else childSnapshots
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (snapshot as InitialSearchFormSnapshot?)?.let {
            nonConfigurationInstanceDelegate.forcedValue = it.component
            childSnapshots = it.childSnapshots
        }
        // Child state is restored before inflation, so the children can use it when they are
        // recreated.
        restoreChildSnapshots(childSnapshots)
        return inflater.inflate(
            if (appType == BuildInfo.AppType.CYVATIX || appType == BuildInfo.AppType.IXDELIA) {
                R.layout.hl_as_fragment_root_search_form
            } else {
                R.layout.hl_fragment_root_search_form
            }, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The map view is set before super.onViewCreated, so it is already in place when the base
        // class's setup runs.
        mapView = requireView().findViewById<JetMapView>(R.id.jetMap)
        super.onViewCreated(view, savedInstanceState)

        // On recreation the fragment manager restores the child form itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.searchFormContainer,
                    SearchFormFragment().apply {
                        // Dependencies are set on the child before commit, so they exist when the
                        // child's lifecycle starts.
                        dependencies = SearchDependenciesFactory.searchFormFeatureDependencies(null)
                    }
                )
                .commit()
        }
        // Both the map overlay and the city image open the destination picker in the nested form.
        // The cast is nullable, so taps before the child is attached do nothing.
        if (isBackgroundImageEnabled) {
            requireView().findViewById<View>(R.id.mapOverlay)
                ?.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)
                            ?.handleExternalAction(SearchFormFragment.ExternalAction.REQUEST_DESTINATION_PICKER)
                    }
                })
            requireView().findViewById<CityDraweeView>(R.id.cityImageView)
                ?.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)
                            ?.handleExternalAction(SearchFormFragment.ExternalAction.REQUEST_DESTINATION_PICKER)
                    }
                })
            requireView().findViewById<CityNameView>(R.id.cityNameView)
                ?.let { cityNameView ->
                    val context = cityNameView.context
                    val actionBarSize = with(TypedValue()) {
                        if (context.theme.resolveAttribute(R.attr.actionBarSize, this, true)) {
                            TypedValue.complexToDimensionPixelSize(data, context.resources.displayMetrics)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                        }
                    }
                    val bottomNavHeight = context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
                    // getIdentifier returns 0 when the platform has no such dimension, and the
                    // inset then falls back to 0.
                    val statusBarResId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                    val statusBarSize = if (statusBarResId == 0) {
                        0
                    } else {
                        context.resources.getDimensionPixelSize(statusBarResId)
                    }
                    (cityNameView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Only the top grows, by the status bar height. For example, a 20 px top
                        // margin and a 63 px status bar give 83 px, so the city name sits below
                        // the bar.
                        setMargins(leftMargin + 0, topMargin + statusBarSize, rightMargin + 0, bottomMargin + 0)
                    }
                }
        } else {
            val context = view.context
            val actionBarSize = with(TypedValue()) {
                if (context.theme.resolveAttribute(R.attr.actionBarSize, this, true)) {
                    TypedValue.complexToDimensionPixelSize(data, context.resources.displayMetrics)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                }
            }
            val bottomNavHeight = context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
            val statusBarResId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarSize = if (statusBarResId == 0) {
                0
            } else {
                context.resources.getDimensionPixelSize(statusBarResId)
            }
            view.setPadding(view.paddingLeft + 0, view.paddingTop + statusBarSize, view.paddingRight + 0, view.paddingBottom + 0)
        }

        // Forces the committed child transaction to run now, so findFragmentById below can see the
        // form for the auto-start action.
        childFragmentManager.executePendingTransactions()

        autoStartAction?.let {
            when (it) {
                AutoStartAction.AUTO_START_SEARCH_HOTELS -> {
                    (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)
                        ?.handleExternalAction(SearchFormFragment.ExternalAction.REQUEST_MY_LOCATION)
                }
            }
        }

        // Fills the promo text with the app name from the build info.
        requireView().findViewById<TextView>(R.id.tvHotelsPromoText)?.text =
            getString(R.string.hl_search_form_promo, component.buildInfo().appName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    /**
     * Stores the map, styles it and adds 16 dp of bottom padding. It then replays any destination
     * that arrived before the map existed.
     */
    override fun onMapReady(map: JetMap) {
        this.map = map
        map.setDetailedMapStyle(requireContext())
        map.original.setPadding(0, 0, 0, AndroidUtils.dpToPx(requireContext(), 16))
        if (cachedMapPointData != null) {
            // A height of 0 means the view is not measured yet; binding then waits for
            // afterMeasured to complete and logs any error instead.
            if (mapView().height != 0) {
                showCachedMapPoint()
            } else {
                disposables.add(
                    mapView().afterMeasured()
                        .subscribeBy(
                            onError = Timber::w,
                            onComplete = { showCachedMapPoint() }
                        )
                )
            }
        }
    }

    /**
     * Redraws the marker and camera for a non-city destination. It returns early when both the
     * location and the type equal the last bound ones, so repeated bindTo calls keep the existing
     * marker and its animation.
     */
    private fun bindMap(map: JetMap, location: Coordinates, type: DestinationType) {
        if (lastLocation == location && type == this.lastDestinationType) {
            return
        }
        lastLocation = location
        lastDestinationType = type
        // Clears earlier markers, so only one destination marker is on the map.
        map.original.clear()
        val markerPosition = location.toLatLng()

        // EMPTY has no icon, so no marker is added, but the camera still moves to the location.
        val markerIcon = when (type) {
            DestinationType.CITY,
            DestinationType.MAP_POINT,
            DestinationType.LOCATION_POI,
            DestinationType.POI -> BitmapDescriptorFactory.fromVectorDrawable(requireContext(), R.drawable.hl_ic_location_pin)
            DestinationType.USER_LOCATION -> BitmapDescriptorFactory.fromVectorDrawable(requireContext(), R.drawable.hl_ic_map_poi_my_location)
            DestinationType.HOTEL -> BitmapDescriptorFactory.fromVectorDrawable(requireContext(), R.drawable.hl_ic_map_marker_hotel)
            DestinationType.EMPTY -> null
        }
        // Pin-style icons use anchor 0.5/0.94 and the centred location icon uses 0.5/0.5. The
        // EMPTY value is never used because that type has no marker.
        val markerAnchor = when (type) {
            DestinationType.CITY,
            DestinationType.MAP_POINT,
            DestinationType.LOCATION_POI,
            DestinationType.POI -> 0.5f to 0.94f
            DestinationType.USER_LOCATION -> 0.5f to 0.5f
            DestinationType.HOTEL -> 0.5f to 0.94f
            DestinationType.EMPTY -> 0.5f to 0.5f
        }
        val marker = markerIcon?.let {
            // Fails right away if the map returns no marker, rather than passing null to the
            // animator.
            requireNotNull(
                map.addMarker(MarkerOptions().icon(it).position(markerPosition).anchor(markerAnchor.first, markerAnchor.second))
            )
        }

        if (type == DestinationType.USER_LOCATION) {
            // The user location marker starts fully transparent and is handed to the animator to
            // appear.
            marker?.alpha = 0f
            SearchFormUserLocationMarkerAnimator(resources, marker).animateAppearing()
        }

        // Every destination with a marker uses zoom 13; EMPTY uses the wider 12.
        val zoom: Float = when (type) {
            DestinationType.CITY,
            DestinationType.MAP_POINT,
            DestinationType.POI,
            DestinationType.LOCATION_POI,
            DestinationType.HOTEL,
            DestinationType.USER_LOCATION -> 13f
            DestinationType.EMPTY -> 12f
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, zoom))

        // On tablets or in landscape, a second camera move shifts the marker so the search form
        // does not cover it. This needs real view sizes, so it waits for measurement when the
        // height is still 0.
        if (AndroidUtils.isTablet(context) || AndroidUtils.isLandscape(context)) {
            if (mapView().height != 0) {
                map.moveCamera(
                    createCameraUpdateToShowMarkerAboveSearchForm(map, markerPosition, zoom)
                )
            } else {
                disposables.add(
                    mapView()
                        .afterMeasured()
                        .subscribeBy(
                            onError = Timber::w,
                            onComplete = {
                                map.moveCamera(
                                    createCameraUpdateToShowMarkerAboveSearchForm(
                                        map, markerPosition, zoom
                                    )
                                )
                            }
                        )
                )
            }
        }

        // Shows the map views and hides the city views, undoing what the city branch of bindTo
        // sets.
        view?.findViewById<Group?>(R.id.mapGroup)?.isVisible = true
        view?.findViewById<Group?>(R.id.cityGroup)?.isVisible = false
    }

    // Shifts the camera so that the marker ends up between the status bar and the search form
    private fun createCameraUpdateToShowMarkerAboveSearchForm(map: JetMap, point: LatLng, zoom: Float): CameraUpdate {
        // Each half is divided separately, so visibleCenterY is the middle of the band between the
        // status bar and the form top. For example, form top 1200 and status bar 80 give 600 + 40
        // = 640. With a map height of 1600, offsetY is 800 − 640 = 160. Centring the camera on the
        // point 160 px below the marker leaves the marker at y 640.
        val projection = map.projection
        val searchFormFragment =
            childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment
        // Throws if the nested form is missing or has no view, which only happens if this runs
        // before the child is created.
        val searchFormView = checkNotNull(searchFormFragment).requireView()
        val searchFormLocation = IntArray(2)
        searchFormView.getLocationOnScreen(searchFormLocation)
        val visibleCenterY = searchFormLocation[1] / 2 + UiMetrics(requireContext()).statusBarHeight / 2
        val offsetY = mapView().height / 2 - visibleCenterY
        val markerPoint = projection.toScreenLocation(point)!!
        return CameraUpdateFactory.newLatLngZoom(
            projection.fromScreenLocation(Point(markerPoint.x, markerPoint.y + offsetY)),
            zoom
        )
    }

    override fun bindTo(params: SearchParams) {
        // A destination that needs meta search shows one logo, and any other shows the second
        // logo.
        val logoRes = if (params.destinationData.metaSearchRequired) {
            R.drawable.hl_ic_as_logo
        } else {
            R.drawable.hl_ic_booking_com_logo
        }
        view?.findViewById<ImageView?>(R.id.ivPromoLogo)?.setImageResource(
            logoRes
        )

        // For app types other than CALBELOR, neither the city views nor the map are ever bound.
        if (!isBackgroundImageEnabled) return
        when (val destinationData = params.destinationData) {
            is DestinationData.City -> {
                val city = destinationData.city
                view?.findViewById<Group?>(R.id.mapGroup)?.isVisible = false
                view?.findViewById<Group?>(R.id.cityGroup)?.isVisible = true

                // Recording CITY makes the next bindMap call for a map destination differ from the
                // last bound type. The map is therefore redrawn and shown again, even at the same
                // location as before.
                lastDestinationType = DestinationType.CITY

                if (currentCityId != city.id) {
                    currentCityId = city.id
                    view?.findViewById<CityNameView?>(R.id.cityNameView)?.bindTo(city.name)
                    view?.findViewById<CityDraweeView?>(R.id.cityImageView)?.bindTo(city.code)
                    view?.findViewById<TextView?>(R.id.cityParentNamesView)?.apply {
                        text = city.parentNames
                        // Alpha 0 hides empty parent names while keeping the view's space in the
                        // layout.
                        alpha = if (city.parentNames.isNotEmpty()) 1f else 0f
                    }
                }
            }
            else -> {
                val map = this.map
                // Without a map yet, only the latest destination is cached; a newer one replaces
                // an older one.
                if (map != null) {
                    bindMap(map, destinationData.location, destinationData.type)
                } else {
                    cachedMapPointData = destinationData
                }
            }
        }
    }

    private fun showCachedMapPoint() {
        // Does nothing unless both the map and a cached destination exist; the cache is cleared
        // only after binding.
        map?.let { map ->
            cachedMapPointData?.let { data ->
                bindMap(map, data.location, data.type)
                cachedMapPointData = null
            }
        }
    }

    /**
     * Last destination bound by bindMap, compared at its start to skip redundant redraws.
     */
    private var lastLocation: Coordinates? = null
    private var lastDestinationType: DestinationType? = null
}
