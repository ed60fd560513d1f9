package com.calbelor.ui.screen.hotel.map.poi

/**
 * A section title row of the neighbourhood sheet.
 */
data class HeaderListItem(val title: String)
