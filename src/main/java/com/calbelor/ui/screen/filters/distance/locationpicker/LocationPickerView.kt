/*
 * Declares the location picker's contract. The view sends apply clicks, camera moves and settled
 * camera changes, and receives radius labels, camera positions, clustered map items and hotel
 * counts through bindTo.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import cyvatix.common.mvp.MvpView
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import io.reactivex.Observable

interface LocationPickerView : MvpView {

    fun bindTo(viewModel: ViewModel)

    val viewActions: Observable<ViewAction>

    sealed class ViewAction {
        object OnApplyButtonClick : ViewAction()

        // Carries only the radius, which is enough to update the label while the camera is still
        // moving.
        data class OnCameraMove(val circleRadius: Float) : ViewAction()

        data class OnCameraChange(
            val circleRadius: Float,
            val bounds: LatLngBounds,
            val zoom: Float
        ) : ViewAction()
    }

    sealed class ViewModel {

        data class RadiusLabel(val radius: String?) : ViewModel()

        data class CameraPosition(val bounds: LatLngBounds) : ViewModel()

        data class MapItems(val items: List<MapItem>) : ViewModel()

        data class FilteredHotelsCount(val numHotels: Int) : ViewModel()
    }

    /**
     * Implementing QuadTreePoint lets the interactor insert these into its quad tree; price is
     * null when a hotel has no minimum price offer.
     */
    data class MapItem(override val position: LatLng, val price: Double?) : QuadTreePoint
}
