package com.calbelor.ui.screen.hotel.map.poi

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Observable

/**
 * The hotel's info, as the distances sheet reads it.
 */
fun HotelInfoRepository.get(): Observable<HotelInfo> = hotelInfo

/**
 * The units distances are shown in.
 */
val ProfilePreferences.distanceUnits
    get() = unitSystem

/**
 * A distance in metres, shortened for a list row, e.g. "350 m" or "1.2 km".
 */
fun DistanceFormatter.formatShortDistance(distance: Int, unitSystem: UnitSystem): String = formatShort(distance, unitSystem)
