/*
 * Derives a flight's departure timestamp and vehicle kind from its raw fields, and packs the
 * vehicle kind with number and operating carrier into a FlightMeta.
 */
package ru.cyvatix.core.utils

import cyvatix.flights.search.engine.model.VehicleType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.FlightMeta

val Flight.departureDateTime: LocalDateTime
    get() = LocalDateTime.of(LocalDate.parse(departureDate), LocalTime.parse(departureTime))

val Flight.vehicleType: VehicleType
    get() = when {
        isBus == true -> VehicleType.BUS
        isTrain == true -> VehicleType.TRAIN
        isBoat == true -> VehicleType.BOAT
        else -> VehicleType.PLANE
    }

fun Flight.toFlightMeta(): FlightMeta = FlightMeta(number, operatingCarrier, vehicleType)
