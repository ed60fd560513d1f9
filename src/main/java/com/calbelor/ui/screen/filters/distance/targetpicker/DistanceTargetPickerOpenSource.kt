package com.calbelor.ui.screen.filters.distance.targetpicker

/**
 * Whether the target is picked for the distance filter or for sorting by distance.
 */
enum class DistanceTargetPickerOpenSource { FILTERS, SORT }
