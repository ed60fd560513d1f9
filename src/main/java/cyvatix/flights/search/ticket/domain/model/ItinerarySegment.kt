/*
 * Models one segment of an itinerary as an ordered list of steps, each either a Flight or a
 * Transfer. The constructor requires a non-empty list that starts and ends with a Flight, so every
 * constructed segment has a flight at both ends. Steps in between are not checked, so two flights
 * may sit next to each other and transfers may repeat. Every class here compares and hashes by
 * value over all its fields, so segments can be compared by content and used as set or map keys.
 * Transfer hints are a closed set: five singleton objects plus three classes that each carry one
 * value.
 */
package cyvatix.flights.search.ticket.domain.model

import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Equality delegates to the steps list, so step order matters: the same steps in a different order
 * make two segments unequal.
 */
class ItinerarySegment(val steps: List<SegmentStep>) {

    init {
        // This check comes first so an empty list fails with this message before first() would
        // throw NoSuchElementException.
        require(steps.isNotEmpty()) { "Segment must contain at least one flight" }

        val firstStep = steps.first()
        // A single-step list passes both checks only when that step is a Flight, e.g. [Flight] is
        // valid while [Transfer] fails here.
        require(firstStep is SegmentStep.Flight) { "Segment cannot be started with layover" }

        val lastStep = steps.last()
        // For example, [Flight, Transfer] passes the first check but fails here.
        require(lastStep is SegmentStep.Flight) { "Segment cannot be ended with layover" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItinerarySegment) return false

        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        return steps.hashCode()
    }

    override fun toString(): String {
        return "ItinerarySegment(steps=$steps)"
    }

    /**
     * Every step exposes a duration, so durations can be read the same way for flights and
     * transfers without branching on type.
     */
    sealed class SegmentStep {

        abstract val duration: Duration

        /**
         * duration is stored as given, not computed from the departure and arrival times. Those
         * are LocalDateTime values with no zone, so subtracting them would not account for time
         * zones between origin and destination.
         */
        class Flight(
            val origin: Airport,
            val destination: Airport,
            val departureDateTime: LocalDateTime,
            val arrivalDateTime: LocalDateTime,
            override val duration: Duration,
            val carrier: Carrier,
            val vehicleType: VehicleType,
            val technicalStops: List<TechnicalStop>,
            val number: String,
        ) : SegmentStep() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Flight) return false

                if (origin != other.origin) return false
                if (destination != other.destination) return false
                if (departureDateTime != other.departureDateTime) return false
                if (arrivalDateTime != other.arrivalDateTime) return false
                if (duration != other.duration) return false
                if (carrier != other.carrier) return false
                if (vehicleType != other.vehicleType) return false
                if (technicalStops != other.technicalStops) return false
                if (number != other.number) return false

                return true
            }

            override fun hashCode(): Int {
                // Folds all nine fields with the usual 31 multiplier, in the same order as equals,
                // so equal flights always get equal hashes; technicalStops contributes through
                // TechnicalStop.hashCode.
                var result = origin.hashCode()
                result = 31 * result + destination.hashCode()
                result = 31 * result + departureDateTime.hashCode()
                result = 31 * result + arrivalDateTime.hashCode()
                result = 31 * result + duration.hashCode()
                result = 31 * result + carrier.hashCode()
                result = 31 * result + vehicleType.hashCode()
                result = 31 * result + technicalStops.hashCode()
                result = 31 * result + number.hashCode()
                return result
            }

            override fun toString(): String {
                return "Flight(" +
                    "origin=$origin, " +
                    "destination=$destination, " +
                    "departureDateTime=$departureDateTime, " +
                    "arrivalDateTime=$arrivalDateTime, " +
                    "duration=$duration, " +
                    "carrier=$carrier, " +
                    "vehicleType=$vehicleType, " +
                    "technicalStops=$technicalStops, " +
                    "number=$number" +
                    ")"
            }
        }

        /**
         * arrival and departure are separate airport fields, and nothing here checks that they
         * match the neighbouring flights' destination and origin.
         */
        class Transfer(
            override val duration: Duration,
            val arrival: Airport,
            val departure: Airport,
            val hints: List<Hint>,
        ) : SegmentStep() {

            /**
             * The five objects are singletons, so identity equality is value equality for them.
             * The three classes override equals on their single field, so two hints lists with the
             * same content compare equal.
             */
            sealed class Hint {
                object LongTransferHint : Hint()
                object ShortTransferHint : Hint()
                object OvernightTransferHint : Hint()
                object RecheckBaggageTransferHint : Hint()
                object SightseeingTransferHint : Hint()
                /**
                 * countryCode is compared by plain, case-sensitive String equality.
                 */
                class VisaRequiredTransferHint(val countryCode: String) : Hint() {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is VisaRequiredTransferHint) return false

                        return countryCode == other.countryCode
                    }

                    override fun hashCode(): Int {
                        return countryCode.hashCode()
                    }

                    override fun toString(): String {
                        return "VisaRequiredTransferHint(countryCode=$countryCode)"
                    }
                }

                class AirportChangingTransferHint(val targetVehicleType: VehicleType) : Hint() {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is AirportChangingTransferHint) return false

                        return targetVehicleType == other.targetVehicleType
                    }

                    override fun hashCode(): Int {
                        return targetVehicleType.hashCode()
                    }

                    override fun toString(): String {
                        return "AirportChangingTransferHint(targetVehicleType=$targetVehicleType)"
                    }
                }

                class TravelRestrictionsTransferHint(val transferCity: LocationIata) : Hint() {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is TravelRestrictionsTransferHint) return false

                        return transferCity == other.transferCity
                    }

                    override fun hashCode(): Int {
                        return transferCity.hashCode()
                    }

                    override fun toString(): String {
                        return "TravelRestrictionsTransferHint(transferCity=$transferCity)"
                    }
                }
            }

            /**
             * hints are compared as a list, so the same hints in a different order make two
             * transfers unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Transfer) return false

                if (duration != other.duration) return false
                if (arrival != other.arrival) return false
                if (departure != other.departure) return false
                if (hints != other.hints) return false

                return true
            }

            override fun hashCode(): Int {
                var result = duration.hashCode()
                result = 31 * result + arrival.hashCode()
                result = 31 * result + departure.hashCode()
                result = 31 * result + hints.hashCode()
                return result
            }

            override fun toString(): String {
                return "Transfer(duration=$duration, arrival=$arrival, departure=$departure, hints=$hints)"
            }
        }
    }
}
