/*
 * Result-list item for a city with optional map coordinates and a Boolean relay for loading state.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.ixdelia.maps.model.LatLng

/**
 * Each instance gets its own BehaviorRelay seeded with false, but copy() reuses the same relay
 * reference.
 */
data class HotelsPromoViewModel(
    val centerCoordinates: LatLng?,
    val cityName: String,
    val loadingObservable: Relay<Boolean> = BehaviorRelay.createDefault(false)
) : ResultItem
