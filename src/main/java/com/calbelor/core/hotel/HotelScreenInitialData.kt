/*
 * Groups a hotel id and source with zero-default positions and an unfiltered flag.
 */
package com.calbelor.core.hotel

data class HotelScreenInitialData(
    val hotelId: Int,
    val source: HotelSource,
    val position: Int = 0,
    val photoPosition: Int = 0,
    val isFiltered: Boolean = false
)
