/*
 * Builds the booking screen's data model from seven inputs: initial booking data, init params, the
 * user's booking params, user data, and the chosen baggage, services and insurance. As an RxJava
 * Function7 it can serve as the combiner for an operator that joins seven sources, and it produces
 * a new model each time it is applied. The selected fare, summed price, route, dates, passengers,
 * contacts and baggage availability are all worked out in one pass and passed to BookingDataModel.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.booking.mapper.BookingDataModelMapper
import cyvatix.flights.booking.assisted.booking.model.AdditionalBaggageAvailability
import cyvatix.flights.booking.assisted.booking.model.BookingDataModel
import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import cyvatix.flights.booking.assisted.booking.model.SelectedFareModel
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.booking.model.UserDataModel
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.fareselector.mapper.fareAttributes
import cyvatix.flights.booking.assisted.model.PassengersCount
import cyvatix.flights.booking.assisted.passenger.mapper.PassengerModelMapper
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.plus
import io.reactivex.functions.Function7
import org.threeten.bp.LocalDate

internal class BookingDataCombiner(
    mapper: BookingDataModelMapper
) : Function7<
    AssistedBookingInitData,
    AssistedBookingInitParams,
    BookingParams,
    UserDataModel,
    List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>,
    List<AdditionalFeatures.AdditionalService>,
    List<AdditionalFeatures.Insurance>,
    BookingDataModel
    > {

    override fun apply(
        initData: AssistedBookingInitData,
        initParams: AssistedBookingInitParams,
        bookingParams: BookingParams,
        userData: UserDataModel,
        additionalBaggageItems: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>,
        additionalServiceItems: List<AdditionalFeatures.AdditionalService>,
        insuranceItems: List<AdditionalFeatures.Insurance>,
    ): BookingDataModel {
        // The fare whose id matches bookingParams.fareId must be in initData.tariffs, because
        // first throws NoSuchElementException if nothing matches.
        val selectedFare = initData.tariffs.first { it.id == bookingParams.fareId }
        val ticket = initData.ticket
        val passengersCount = initData.passengersCount
        val airports = initParams.airports

        val ticketsPrice = selectedFare.getTotalPrice()
        // reduceOrNull gives null for an empty list, so missing insurances, services or baggage
        // count as 0.0 below. Example: tickets 100.0, insurances 10.0 and 5.0, no services and one
        // bag at 20.0 give a total of 135.0.
        val insurancesPrice = insuranceItems
            .map(AdditionalFeatures.Insurance::price)
            .reduceOrNull(Price::plus)
        val additionalServicesPrice = additionalServiceItems
            .map(AdditionalFeatures.AdditionalService::price)
            .reduceOrNull(Price::plus)
        val additionalBaggagePrice = additionalBaggageItems
            .map(AdditionalBaggageItemModel::price)
            .reduceOrNull(Price::plus)
        // Sums raw values and keeps the currency of the tickets price
        val totalPrice = Price(
            ticketsPrice.currencyCode,
            ticketsPrice.value +
                (insurancesPrice?.value ?: 0.0) +
                (additionalServicesPrice?.value ?: 0.0) +
                (additionalBaggagePrice?.value ?: 0.0)
        )

        // The route shown is the outbound one. Departure comes from the first flight and arrival
        // from the last flight of the first segment, so connections inside that segment are passed
        // over.
        val departure = ticket.segments.first().flights.first().departure
        // The airports map is keyed by the flight's departure or arrival value, and a key missing
        // from it leaves the city name null.
        val departureCityName = airports[ticket.segments.first().flights.first().departure]?.cityName
        val arrival = ticket.segments.first().flights.last().arrival
        val arrivalCityName = airports[ticket.segments.first().flights.last().arrival]?.cityName
        // LocalDate.parse expects an ISO yyyy-MM-dd string and throws DateTimeParseException on
        // any other format.
        val departureDate = ticket.segments.first().flights.first().departureDate.let(LocalDate::parse)
        // Only a multi-segment ticket has a return date
        val returnDate = ticket.segments
            .takeIf { it.size > 1 }
            ?.let { segments -> LocalDate.parse(segments.last().flights.first().departureDate) }
        // The ticket carries the combined total rather than the fare price alone, and it copies
        // the passenger counts into the screen's own PassengersCount type.
        val ticketModel = TicketModel(
            departure,
            departureCityName,
            arrival,
            arrivalCityName,
            departureDate,
            returnDate,
            PassengersCount(passengersCount.adults, passengersCount.children, passengersCount.infants),
            totalPrice,
        )

        val contactsModel = ContactsModel(bookingParams.contacts.email, bookingParams.contacts.phoneNumber)

        val passengers = bookingParams.passengers.map { PassengerModelMapper.passengerModel(it) }

        val selectedFareModel = SelectedFareModel(
            selectedFare.id,
            selectedFare.name,
            fareAttributes(selectedFare.features),
            selectedFare.paymentInfo,
        )

        // A fare choice is offered only when there are at least two tariffs, so a single tariff
        // gives false.
        val isFareSelectable = initData.tariffs.size > 1

        // Branches are checked in order. Chosen baggage wins even when no options exist.
        // Otherwise, an empty combined list of hand and checked baggage options means
        // NotAvailable, and any option means Available.
        val additionalBaggageAvailability = when {
            additionalBaggageItems.isNotEmpty() -> AdditionalBaggageAvailability.Added(additionalBaggageItems)
            (initData.additionalFeatures.handBaggages + initData.additionalFeatures.baggages).isEmpty() ->
                AdditionalBaggageAvailability.NotAvailable
            else -> AdditionalBaggageAvailability.Available
        }

        // The gate label, click id and order id pass straight through from initData.
        return BookingDataModel(
            ticketModel,
            userData,
            contactsModel,
            passengers,
            selectedFareModel,
            isFareSelectable,
            additionalBaggageAvailability,
            initData.gateInfo.label,
            initData.clickId,
            initData.orderId,
        )
    }
}
