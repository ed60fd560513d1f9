package com.calbelor.sdk.model

import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData

/**
 * Class with current search params
 * @param [destinationData] object contains info about search destination - class [DestinationData]
 * @param [calendarData] object contains info about check in and checkout dates - class [CalendarData]
 * @param [guestsData] object contains info about guests and rooms for search - class [GuestsData]
 * @param [additionalData] object contains additional search data - class [AdditionalData]
 * @param [lastUpdateTimestamp] timestamp when search params were updated for the last time
 */
public data class SearchParams(
    val destinationData: DestinationData,
    val calendarData: CalendarData,
    val guestsData: GuestsData,
    val additionalData: AdditionalData,
    val lastUpdateTimestamp: Long,
)
