package com.calbelor.ui.screen.hotel.offers

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterComponent

/**
 * Subcomponent of the hotel component for the room list (DaggerHotelComponent implements it).
 */
interface OffersComponent {
    fun offersFiltersComponent(): OffersFilterComponent
    fun presenter(): OffersPresenter
    fun router(): HotelScreenRouter

    interface Builder {
        fun offersConfirmModule(offersConfirmModule: OffersConfirmModule): Builder
        fun build(): OffersComponent
    }

    /** Carries how the room list was opened into the component. */
    class OffersConfirmModule(@JvmField val offersConfirmData: OffersConfirmInitialData)
}
