/*
 * Declares what the search form view must offer to whatever drives it. Form contents come in
 * through bindTo, together with the location-loading, error and permission-dialog states. The
 * user's input goes back out as one stream of ViewAction values from observeViewActions.
 */
package com.calbelor.ui.screen.searchform.nested

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable

/**
 * The hotel search form: destination, dates, guests and the search button.
 */
interface SearchFormMvpView : MvpView {
    fun bindTo(params: SearchParams)

    fun observeViewActions(): Observable<ViewAction>

    fun showLocationLoading(show: Boolean)

    fun showError(e: Throwable)

    fun showLocationPermissionDialog(buildInfo: BuildInfo)

    /**
     * Each action is a singleton object, so an action can be matched by equality, and a when over
     * the eight objects is exhaustive.
     */
    sealed class ViewAction {
        object DestinationClicked : ViewAction()
        object MapPointPickerRequested : ViewAction()
        object CalendarCheckInClicked : ViewAction()
        object CalendarCheckOutClicked : ViewAction()
        object GuestsClicked : ViewAction()
        object MyLocationClicked : ViewAction()
        object TonightHotelsRequested : ViewAction()
        object SearchClicked : ViewAction()

        /**
         * The form's own names for its clicks.
         */
        companion object {
            /**
             * These aliases are the same singleton objects under other names, not new subclasses.
             * So CheckInClicked == CalendarCheckInClicked, and a when still only needs the eight
             * objects to be exhaustive.
             */
            val CheckInClicked = CalendarCheckInClicked
            val CheckOutClicked = CalendarCheckOutClicked
            val GuestsCountClicked = GuestsClicked
            val SearchButtonClicked = SearchClicked
        }
    }
}
