/*
 * Turns a stored PersonalInfo record into the form's PassengerFormModel.Document. Document type
 * and sex are mapped between the two enums, and both date strings are parsed with one shared
 * formatter. Required fields go through checkNotNull, so a record missing any of them makes
 * document throw IllegalStateException rather than return a partial document.
 */
package cyvatix.flights.booking.assisted.passengerform.model.mapper

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.db.objects.PersonalInfo

internal object PassengerFormModelMapper {

    /**
     * Day, month and four-digit year separated by dots; for example, "05.03.1990" parses to 5
     * March 1990, and any other layout throws DateTimeParseException.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun document(personalInfo: PersonalInfo): PassengerFormModel.Document {
        // Any document type not listed falls back to UNKNOWN_DOCUMENT instead of failing.
        val documentType = when (personalInfo.documentType) {
            PersonalInfo.DocumentType.TRAVEL_PASSPORT -> PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
            PersonalInfo.DocumentType.PASSPORT -> PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT
            PersonalInfo.DocumentType.BIRTH_CERTIFICATE -> PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
            PersonalInfo.DocumentType.TRAVEL_DOCUMENT -> PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT
            else -> PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT
        }

        val documentNumber = checkNotNull(personalInfo.documentNumber)
        // Expiration date is optional: null stays null, but a present, badly formatted string
        // still throws.
        val expirationDate = personalInfo.expirationDate?.let { LocalDate.parse(it, dateFormatter) }
        val nationality = PassengerFormModel.Nationality(
            checkNotNull(personalInfo.nationality),
            checkNotNull(personalInfo.countryCode)
        )
        val lastName = checkNotNull(personalInfo.lastName)
        val firstName = checkNotNull(personalInfo.firstName)
        // A missing second name becomes an empty string, so this field is never null.
        val secondName = personalInfo.secondName.orEmpty()
        val birthDate = LocalDate.parse(personalInfo.birthday, dateFormatter)
        // Any sex other than MALE or FEMALE throws IllegalStateException via error.
        val gender = when (personalInfo.sex) {
            PersonalInfo.Sex.MALE -> PassengerFormModel.Gender.MALE
            PersonalInfo.Sex.FEMALE -> PassengerFormModel.Gender.FEMALE
            else -> error("Unknown gender")
        }

        return PassengerFormModel.Document(
            documentType = documentType,
            documentNumber = documentNumber,
            documentExpirationDate = expirationDate,
            nationality = nationality,
            lastName = lastName,
            firstName = firstName,
            secondName = secondName,
            birthDate = birthDate,
            gender = gender
        )
    }
}
