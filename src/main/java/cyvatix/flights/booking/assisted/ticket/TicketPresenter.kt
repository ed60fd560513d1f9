/*
 * Turns the booked ticket into one flat display list each time a view attaches. Each segment adds
 * a title row, then a row per flight, with a layover row between consecutive flights. Names come
 * from the interactor's airport, airline and aircraft lookups. Missing entries become empty
 * strings or nulls instead of failing. The finished list goes to the view in a single State.
 */
package cyvatix.flights.booking.assisted.ticket

import cyvatix.flights.booking.assisted.ticket.model.TicketFlightItem
import cyvatix.flights.booking.assisted.ticket.model.TicketItem
import cyvatix.flights.booking.assisted.ticket.model.TicketLayoverItem
import cyvatix.flights.booking.assisted.ticket.model.TicketTitleItem
import ru.cyvatix.mvp.util.BasePresenter

class TicketPresenter(
    private val interactor: TicketInteractor
) : BasePresenter<TicketMvpView>() {

    /**
     * Nothing is cached. Every attach re-reads the init data, the aircraft list and the
     * remote-config flag, then rebuilds the list.
     */
    override fun attachView(view: TicketMvpView) {
        super.attachView(view)

        with(interactor) {
            val initData = assistedBookingInitDataRepository.initData

            // Name of the operating airline, or an empty string when unknown
            fun getAirlineCode(operatedBy: String?): String =
                initData.airlines[operatedBy]?.name ?: ""

            // Aircraft model when the aircraft filter is enabled, otherwise the operating airline's name
            fun getPlaneName(segmentEquipment: String?, operatedBy: String?): String {
                val aircrafts = planesRepository.aircrafts
                val aircraftFilterEnabled = remoteConfigRepository.isAircraftFilterEnabled
                val airlineName = getAirlineCode(operatedBy)
                val model = aircrafts[segmentEquipment]?.model
                // With the filter on and a known equipment code, the result is the model. With the
                // filter on but an unknown code, or with the filter off, the result falls back to
                // the airline name.
                return (if (aircraftFilterEnabled) model else null) ?: airlineName
            }

            val itemList = mutableListOf<TicketItem>()

            // Order matters to the adapter. A segment with two flights yields four rows: title,
            // flight, layover, flight.
            initData.ticket.segments
                .forEachIndexed { index, segment ->
                    val flights = segment.flights
                    // Each segment must hold at least one flight, because first() and last() throw
                    // on an empty list.
                    val departureCity = airports[flights.first().departure]?.cityName ?: ""
                    val arrivalCity = airports[flights.last().arrival]?.cityName ?: ""
                    // Counts flight time plus layover delays. For example, flights of 90 and 120
                    // with a 60 layover give 270.
                    val segmentDuration = flights.sumOf { it.duration } +
                        flights.drop(1).sumOf { it.delay }
                    // The title row carries the summed duration, not any single flight's duration.
                    itemList.add(
                        TicketTitleItem(departureCity, arrivalCity, segmentDuration)
                    )

                    segment.flights
                        .forEachIndexed { indexFlight, flight ->
                            itemList.add(
                                TicketFlightItem(
                                    flightNumber = flight.number,
                                    duration = flight.duration,
                                    flightTitle = getPlaneName(flight.equipment, flight.operatedBy),
                                    airlineCode = flight.operatedBy,
                                    departureDate = flight.departureDate,
                                    departureTime = flight.departureTime,
                                    departureCity = airports[flight.departure]?.cityName,
                                    departureAirport = airports[flight.departure]?.name,
                                    departureIata = flight.departure,
                                    arrivalDate = flight.arrivalDate,
                                    arrivalTime = flight.arrivalTime,
                                    arrivalCity = airports[flight.arrival]?.cityName,
                                    arrivalAirport = airports[flight.arrival]?.name,
                                    arrivalIata = flight.arrival,
                                    segmentPositionInList = index,
                                    technicalStops = flight.technicalStops.map {
                                        // For a technical stop, airportName is filled with the
                                        // airport's city name.
                                        TicketFlightItem.TechnicalStopModel(
                                            iata = it.airportCode,
                                            airportName = airports[it.airportCode]?.cityName
                                        )
                                    }
                                )
                            )

                            // The last flight of a segment gets no layover row, so a one-flight
                            // segment adds only its title and flight rows.
                            if (indexFlight != segment.flights.size - 1) {
                                val nextFlight = segment.flights[indexFlight + 1]
                                // The layover takes the next flight's delay and departure airport.
                                // isSameAirport is false when the arrival and the next
                                // departure are different airports.
                                itemList.add(
                                    TicketLayoverItem(
                                        transferDuration = nextFlight.delay,
                                        departureIata = nextFlight.departure,
                                        cityNamePr =
                                        airports[nextFlight.departure]?.cityNamePr,
                                        airportName =
                                        airports[nextFlight.departure]?.name ?: "",
                                        isSameAirport =
                                        flight.arrival == nextFlight.departure

                                    )
                                )
                            }
                        }
                }

            // If the ticket has no segments, the view is bound with an empty list.
            view.bind(
                TicketMvpView.State(items = itemList)
            )
        }
    }
}
