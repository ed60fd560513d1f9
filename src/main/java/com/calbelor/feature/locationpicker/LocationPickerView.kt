/*
 * Contract between the location picker screen and its presenter: the view takes an initial point
 * and reports a choice or a cancellation as ViewAction events.
 */
package com.calbelor.feature.locationpicker

import cyvatix.common.mvp.MvpView
import com.ixdelia.maps.model.LatLng
import io.reactivex.Observable

interface LocationPickerView : MvpView {

    fun bindInitialLocation(initialLocation: LatLng)

    sealed class ViewAction {
        data class OnLocationChosen(val location: LatLng) : ViewAction()
        object OnCancelled : ViewAction()
    }

    val viewActions: Observable<ViewAction>
}
