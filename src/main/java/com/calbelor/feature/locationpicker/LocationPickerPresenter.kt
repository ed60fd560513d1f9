package com.calbelor.feature.locationpicker

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.maps.model.LatLng
import io.reactivex.SingleEmitter

/**
 * Picks a point on the map: starts from the initial location and hands the chosen point (or the
 * cancellation) to whoever waits on resultEmitter.
 */
class LocationPickerPresenter(
    private val initialData: LocationPickerInitialData,
    val resultEmitter: SingleEmitter<LatLng>
) : BasePresenter<LocationPickerView>() {

    override fun attachView(view: LocationPickerView) {
        super.attachView(view)
        initialData.location?.let(view::bindInitialLocation)
        subscribeUntilDetach(view.viewActions, HandleViewActionReference(this)::invoke, TimberWarnReference::invoke)
    }
}
