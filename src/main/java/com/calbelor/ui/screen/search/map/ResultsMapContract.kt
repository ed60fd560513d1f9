/*
 * Declares the view side of the results map. The presenter reads user actions from viewActions and
 * answers through the other calls, which bind map models, move the camera, set the my-location
 * button and show location dialogs.
 */
package com.calbelor.ui.screen.search.map

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.model.LatLng
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable

interface ResultsMapContract {

    interface View : MvpView {
        /**
         * The presenter subscribes to this stream twice: once for camera changes and once for
         * every other action.
         */
        fun viewActions(): Observable<ViewAction>
        fun bindTo(model: ViewModel)
        fun showLocationChangedDialog()
        fun showUserLocationUnavailable()
        fun setMyLocationButtonState(isUserLocationSelected: Boolean)
        fun moveCameraToShowUserLocation(location: LatLng, showOnMap: Boolean)
        fun moveCameraToPosition(position: LatLng)
        fun moveCameraToSplitCluster(cluster: Cluster<out ViewModel.MapItem>)
        fun showLocationPermissionDialog(buildInfo: BuildInfo)
    }
}
