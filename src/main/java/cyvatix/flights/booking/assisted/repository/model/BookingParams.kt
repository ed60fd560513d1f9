/*
 * Holds the booking request as serializable data: contacts, the passenger list and the fare id,
 * with nested passenger document and nationality types. Passenger, document type and gender values
 * reuse the domain BookParams types.
 */
package cyvatix.flights.booking.assisted.repository.model

import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.serialization.LocalDateSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

@Serializable
data class BookingParams(
	val contacts: Contacts,
	val passengers: List<Passenger>,
	val fareId: String
) {
	@Serializable
	data class Contacts(
		val email: String,
		val phoneNumber: String
	)

	@Serializable
	data class Passenger(
		val type: BookParams.PassengerType,
		val document: Document? = null
	)

	@Serializable
	data class Document(
		val type: BookParams.DocumentType,
		val number: String,
		@Serializable(with = LocalDateSerializer::class) val expirationDate: LocalDate?,
		val nationality: Nationality,
		val lastName: String,
		val firstName: String,
		val secondName: String?,
		val gender: BookParams.Gender,
		@Serializable(with = LocalDateSerializer::class) val birthDate: LocalDate
	)

	@Serializable
	data class Nationality(
		val name: String,
		val countryCode: String
	)
}
