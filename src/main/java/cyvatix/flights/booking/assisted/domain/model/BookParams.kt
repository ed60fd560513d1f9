/*
 * Describes a booking request as a kotlinx-serializable tree of contact details, a list of
 * passengers each wrapping one identity document, and a fare id; document dates use
 * LocalDateSerializer because ThreeTen LocalDate has no built-in kotlinx serializer.
 */
package cyvatix.flights.booking.assisted.domain.model

import cyvatix.flights.booking.assisted.domain.serialization.LocalDateSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

@Serializable
data class BookParams(
    val contacts: Contacts,
    val passengers: List<Passenger>,
    val fareId: String,
) {

    /**
     * expirationDate and secondName are nullable, so a document may omit them, while birthDate is
     * always required.
     */
    @Serializable
    data class Document(
        val type: DocumentType,
        val number: String,
        @Serializable(with = LocalDateSerializer::class)
        val expirationDate: LocalDate?,
        val countryCode: String,
        val lastName: String,
        val firstName: String,
        val secondName: String?,
        val gender: Gender,
        @Serializable(with = LocalDateSerializer::class)
        val birthDate: LocalDate,
    )

    @Serializable
    enum class DocumentType {
        /**
         * Enum constants are encoded by their names, so renaming one changes the serialized form.
         */
        RUSSIAN_PASSPORT,
        RUSSIAN_INTERNAL_PASSPORT,
        RUSSIAN_BIRTH_CERTIFICATE,
        NON_RUSSIAN_PASSPORT,
        UNKNOWN_DOCUMENT
    }

    @Serializable
    data class Contacts(
        val email: String,
        val phoneNumber: String,
    )

    @Serializable
    data class Passenger(
        val document: Document,
    )

    @Serializable
    enum class PassengerType {
        ADULT,
        CHILDREN,
        INFANT,
    }

    @Serializable
    enum class Gender {
        MALE,
        FEMALE
    }
}
