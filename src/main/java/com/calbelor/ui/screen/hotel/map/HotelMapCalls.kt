package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.model.PoiZone
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import io.reactivex.Observable

/**
 * The hotel's info, as the map reads it.
 */
fun HotelInfoRepository.getHotelInfo(): Observable<HotelInfo> = hotelInfo

/**
 * The zone picked in the zone selector (the "none" zone until one is picked).
 */
val PoiZoneSelectorInteractor.poiZone: Observable<PoiZone>
    get() = selectedPoiZone()

/**
 * Where the marker stands.
 */
val Marker.position: LatLng
    get() = getPosition()
