/*
 * Copies flight details both ways between the flight model used by search and the flight data
 * stored with a subscription. Dates and times may be null on the stored side.
 */
package ru.cyvatix.api.subscriptions.objects

import ru.cyvatix.core.search.`object`.Flight

object FlightConverter {

    fun fromDbObjectToFlight(subsData: FlightSubscriptionData): Flight =
            Flight().apply {
                arrival = subsData.arrival
                // orEmpty turns a null stored date or time into an empty string, because the
                // Flight fields take non-null values.
                arrivalDate = subsData.arrivalDate.orEmpty()
                arrivalTime = subsData.arrivalTime.orEmpty()
                departure = subsData.departure
                departureDate = subsData.departureDate.orEmpty()
                departureTime = subsData.departureTime.orEmpty()
                number = subsData.number
                operatingCarrier = subsData.operatingCarrier
                duration = subsData.duration
                equipment = subsData.equipment
                isTrain = subsData.isTrain
                isBus = subsData.isBus
                // These read the lazily cached getters of FlightSubscriptionData, so the first
                // access here parses the date and time strings.
                localArrivalTimestamp = subsData.localArrivalTimestamp
                localDepartureTimestamp = subsData.localDepartureTimestamp
            }

    /**
     * The local timestamps are not passed here, because FlightSubscriptionData computes them again
     * from the date and time strings. Arguments go by position, so equipment must come before
     * duration and isBus before isTrain to match the constructor.
     */
    fun fromFlightToDbObject(flight: Flight): FlightSubscriptionData =
            FlightSubscriptionData(
                    flight.arrival,
                    flight.arrivalDate,
                    flight.arrivalTime,
                    flight.departure,
                    flight.departureDate,
                    flight.departureTime,
                    flight.number,
                    flight.operatingCarrier,
                    flight.equipment,
                    flight.duration,
                    flight.isBus,
                    flight.isTrain
            )
}
