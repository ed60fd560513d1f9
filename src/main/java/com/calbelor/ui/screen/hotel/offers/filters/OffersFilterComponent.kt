package com.calbelor.ui.screen.hotel.offers.filters

/**
 * Subcomponent of the room list for its filters sheet.
 */
interface OffersFilterComponent {
    fun presenter(): OffersFilterPresenter
}
