package com.calbelor.ui.screen.hotel.map

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor

/**
 * Subcomponent of the hotel component for the hotel's full map (DaggerHotelComponent implements it).
 */
interface HotelMapComponent {
    fun initialData(): InitialData
    fun poiScoresComponentBuilder(): PoiScoresComponent.Builder
    fun poiZoneSelectorInteractor(): PoiZoneSelectorInteractor
    fun presenter(): HotelMapPresenter
    fun router(): HotelScreenRouter

    interface Builder {
        fun initialDataModule(initialDataModule: InitialDataModule): Builder
        fun build(): HotelMapComponent
    }

    /** Carries how the map opens into the component. */
    class InitialDataModule(@JvmField val initialData: InitialData)

    /**
     * featuredMarkersEnabled shows all points of interest from the start; selectedItem is the
     * marker selected when the map opens.
     */
    data class InitialData(
        val featuredMarkersEnabled: Boolean,
        val selectedItem: HotelMapView.SelectedItem,
    ) {
        val showAllPois: Boolean get() = featuredMarkersEnabled
    }
}
