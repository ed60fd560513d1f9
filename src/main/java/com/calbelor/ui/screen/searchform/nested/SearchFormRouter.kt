package com.calbelor.ui.screen.searchform.nested

import cyvatix.common.navigation.AppRouter
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerType
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Navigation of the search form and its pickers.
 */
class SearchFormRouter(
    val component: SearchFormFeatureComponent,
    val router: AppRouter,
    val strings: StringProvider,
    private val externalNavigator: SearchFormFeatureExternalNavigator,
    private val dataInteractor: SearchFormDataInteractor,
) {

    private var mapPointDisposable: Disposable? = null

    /**
     * Opens the location picker on the current map point (if any); the picked point becomes the
     * destination.
     */
    fun openMapPointPicker() {
        val current = (dataInteractor.searchParams.destinationData as? DestinationData.MapPoint)?.location?.toLatLng()
        mapPointDisposable?.dispose()
        mapPointDisposable = externalNavigator.openLocationPicker(current)
            .subscribe(
                { latLng -> dataInteractor.updateData(DestinationData.MapPoint(DestinationType.MAP_POINT, Coordinates(latLng.latitude, latLng.longitude))) },
                Timber::w
            )
    }

    /** Opens the system location settings, for when location is switched off. */
    fun openLocationSwitcherDialog() {
        router.currentScreen()?.activity?.let { activity ->
            activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * A destination was picked: it is stored, the picker closes and the date picker opens on the
     * given dates.
     */
    fun openCalendar(destination: DestinationData, initialDateRange: CalendarData) {
        dataInteractor.updateData(destination)
        dataInteractor.updateData(initialDateRange)
        router.back()
        val builder = component.datesPickerComponentBuilder()
        router.openOverlay(
            DatesPickerFragment().apply {
                datesPickerComponentBuilder = builder
                initialType = DatesPickerType.FULL
            }
        )
    }
}
