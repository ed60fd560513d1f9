/*
 * A FrameLayout that hosts a Google MapView plus a placeholder view and shows exactly one of them,
 * depending on whether Google Play services report success. Both children are created in every
 * constructor except in the layout editor, where neither exists and the lateinit fields stay
 * unset. The host must forward its lifecycle calls; onStart re-checks availability, and onDestroy
 * sets a flag that drops later map-ready callbacks and makes the map count as unavailable.
 */
package com.ixdelia.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import timber.log.Timber

class JetMapView : FrameLayout {

	/** The wrapped Google map view; hosts forward lifecycle calls such as onLowMemory to it. */
	lateinit var googleMapView: MapView
		private set
	private lateinit var googleMapNotAvailablePlaceholderView: GoogleMapNotAvailablePlaceholderView
	/**
	 * Set only by onDestroy and never cleared.
	 */
	private var destroyed = false

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, mapOptions: MapOptions) : super(context) {
		init(context, mapOptions)
	}

	/**
	 * Same setup as init, but the options are parsed from XML attributes, which happens even in
	 * edit mode.
	 */
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		val mapOptions = GoogleMapOptions.createFromAttributes(context, attrs)
		if (!isInEditMode) {
			val googleMapView = MapView(context, mapOptions)
			addView(googleMapView)
			this.googleMapView = googleMapView

			val googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
			addView(googleMapNotAvailablePlaceholderView)
			this.googleMapNotAvailablePlaceholderView = googleMapNotAvailablePlaceholderView

			setUpVisibility()
		}
	}

	private fun init(context: Context, mapOptions: MapOptions?) {
		// In the layout editor no children exist, so calls that touch googleMapView would throw on
		// the uninitialized lateinit.
		if (isInEditMode) return

		// Without MapOptions the MapView receives null options.
		val googleMapView = MapView(context, mapOptions?.original)
		addView(googleMapView)
		this.googleMapView = googleMapView

		val googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
		addView(googleMapNotAvailablePlaceholderView)
		this.googleMapNotAvailablePlaceholderView = googleMapNotAvailablePlaceholderView

		setUpVisibility()
	}

	@MainThread
	fun getMapAsync(callback: OnMapReadyCallback) {
		// The flag is checked when the map arrives, not when it is requested, so a map that loads
		// after onDestroy never reaches the callback.
		googleMapView.getMapAsync {
			if (!destroyed) {
				callback.onMapReady(JetMap(it))
			}
		}
	}

	fun setMapClickable(isClickable: Boolean) {
		googleMapView.isClickable = isClickable
	}

	/*
	 * Shows the map when Google Play services are available, otherwise the placeholder.
	 */
	private fun setUpVisibility() {
		if (isMapAvailable) {
			googleMapView.visibility = View.VISIBLE
			googleMapNotAvailablePlaceholderView.visibility = View.GONE
		} else {
			googleMapView.visibility = View.GONE
			googleMapNotAvailablePlaceholderView.visibility = View.VISIBLE
		}
	}

	/**
	 * Whether Google Play services can show a map; always false after onDestroy, so the
	 * placeholder shows.
	 */
	val isMapAvailable: Boolean
		get() = !destroyed && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
			context,
			GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
		) == ConnectionResult.SUCCESS

	/** [isMapAvailable] for callers that ask it as a call. */
	@JvmName("checkMapAvailable")
	fun isMapAvailable(): Boolean = isMapAvailable

	fun onCreate(savedInstanceState: Bundle?) {
		googleMapView.onCreate(savedInstanceState)
	}

	fun onStart() {
		googleMapView.onStart()
		// Re-checked on each start, so a change in Play services availability while stopped can
		// swap the placeholder and the map.
		setUpVisibility()
	}

	fun onResume() {
		googleMapView.onResume()
	}

	fun onPause() {
		googleMapView.onPause()
	}

	fun onSaveInstanceState(outState: Bundle) {
		try {
			googleMapView.onSaveInstanceState(outState)
		} catch (exception: IllegalStateException) {
			// An IllegalStateException from the map view is logged rather than rethrown to the
			// host.
			Timber.e(exception)
		}
	}

	fun onStop() {
		googleMapView.onStop()
	}

	fun onDestroy() {
		googleMapView.onDestroy()
		// Set after the map view is destroyed; from then on isMapAvailable is false.
		destroyed = true
	}
}
