package com.calbelor.ui.screen.map.poizone.selector

interface PoiZoneSelectorContract {

    data class ViewModel(
        val poiZones: List<String>,
        val selectedPoiZone: String?
    )

    sealed class ViewAction {
        data class OnPoiZoneSelect(val poiZone: String) : ViewAction()
    }
}
