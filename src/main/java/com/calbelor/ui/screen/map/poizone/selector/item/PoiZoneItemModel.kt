package com.calbelor.ui.screen.map.poizone.selector.item

/**
 * Holds one row's zone title and whether its radio button is checked.
 */
data class PoiZoneItemModel(
    val poiZone: String,
    val checked: Boolean
)
