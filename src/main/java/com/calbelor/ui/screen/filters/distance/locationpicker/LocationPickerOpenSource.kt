package com.calbelor.ui.screen.filters.distance.locationpicker

/**
 * Whether the point is picked for the distance filter or for sorting by distance.
 */
enum class LocationPickerOpenSource { FILTERS, SORT }
