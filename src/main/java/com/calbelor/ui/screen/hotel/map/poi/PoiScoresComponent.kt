package com.calbelor.ui.screen.hotel.map.poi

/**
 * Subcomponent of the map component for the neighbourhood sheet.
 */
interface PoiScoresComponent {
    fun presenter(): PoiScoresPresenter

    interface Builder {
        fun build(): PoiScoresComponent
    }
}
