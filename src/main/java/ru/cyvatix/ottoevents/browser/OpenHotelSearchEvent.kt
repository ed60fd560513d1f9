package ru.cyvatix.ottoevents.browser

import com.calbelor.sdk.model.SearchParams

/**
 * Asks the main activity to start a hotel search with these parameters.
 */
class OpenHotelSearchEvent(val hlSearchParams: SearchParams)
