/*
 * Declares the contract between the distance-target picker view and its presenter. The view
 * renders a ViewModel list of picker items and reports taps as a ViewAction stream. The presenter
 * answers with a ViewActionResult that opens a location chooser or returns to the previous screen.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.Coordinates
import io.reactivex.Observable

interface DistanceTargetPickerView : MvpView {
    val viewActions: Observable<ViewAction>
    fun bindTo(viewModel: ViewModel)

    data class ViewModel(
        val items: List<DistanceTargetPickerItemModel>
    )

    sealed class ViewAction {
        class OnUserLocationClick(val location: Coordinates) : ViewAction()
        class OnSearchPointClick(val item: DistanceTargetPickerItemModel.DestinationPoint) : ViewAction()
        class OnPoiClick(val item: DistanceTargetPickerItemModel.Poi) : ViewAction()
    }

    /**
     * Outcomes the view acts on after an action has been handled, kept apart from the actions
     * themselves.
     */
    sealed class ViewActionResult {
        object OpenLocationChooser : ViewActionResult()
        object BackToPreviousScreen : ViewActionResult()
    }
}
