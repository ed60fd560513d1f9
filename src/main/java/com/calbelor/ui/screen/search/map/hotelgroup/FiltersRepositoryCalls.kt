package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.core.filters.FiltersRepository

/**
 * The filtered and sorted hotels, as the map's hotel group reads them.
 */
fun FiltersRepository.getFilteredAndSortedHotelsStream() = filteredAndSortedHotelsStream
