package com.calbelor.ui.screen.hotel.map.poi

/**
 * The "show more" row under a shortened section; id names the section.
 */
data class ShowMoreListItem(val id: String, val title: String)
