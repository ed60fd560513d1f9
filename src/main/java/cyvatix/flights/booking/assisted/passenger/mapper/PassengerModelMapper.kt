/*
 * Converts a booking passenger into the screen's PassengerModel by copying each field, including
 * the nested document and nationality, into the model's own types; nothing is validated or given a
 * default.
 */
package cyvatix.flights.booking.assisted.passenger.mapper

import cyvatix.flights.booking.assisted.passenger.model.PassengerModel
import cyvatix.flights.booking.assisted.repository.model.BookingParams

/**
 * Holds no state. The String and LocalDate values are passed through as they are, and only the
 * wrapper objects are newly created.
 */
object PassengerModelMapper {

    /**
     * Copies a booking passenger field by field; a passenger without a document keeps a null one.
     */
    fun passengerModel(passenger: BookingParams.Passenger): PassengerModel =
        PassengerModel(
            type = passenger.type,
            document = passenger.document?.let { document ->
                PassengerModel.Document(
                    type = document.type,
                    number = document.number,
                    expirationDate = document.expirationDate,
                    nationality = PassengerModel.Nationality(
                        name = document.nationality.name,
                        countryCode = document.nationality.countryCode,
                    ),
                    lastName = document.lastName,
                    firstName = document.firstName,
                    secondName = document.secondName,
                    gender = document.gender,
                    birthDate = document.birthDate,
                )
            },
        )
}
