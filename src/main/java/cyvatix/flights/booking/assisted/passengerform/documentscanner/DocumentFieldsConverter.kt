/*
 * Maps a PersonalInfo.Builder filled from a scanned document onto
 * PassengerFormModel.DocumentFields. Document type and gender are chosen by enum ordinal, and text
 * fields fall back to empty strings. Nationality is the only field whose absence stops the
 * conversion.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.Gender
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.Nationality
import cyvatix.flights.booking.assisted.passengerform.model.mapper.PassengerFormModelMapper

import ru.cyvatix.db.objects.PersonalInfo

internal class DocumentFieldsConverter(
    private val mapper: PassengerFormModelMapper
) : (PersonalInfo.Builder) -> PassengerFormModel.DocumentFields {
    override fun invoke(
        builder: PersonalInfo.Builder
    ): PassengerFormModel.DocumentFields = with(mapper) {
        // Matched by PersonalInfo.DocumentType ordinal
        val documentType = when (builder.documentType?.ordinal) {
            // A null type, ordinal 0, ordinal 4 or any ordinal above 5 all become
            // UNKNOWN_DOCUMENT; for example, ordinal 5 gives NON_RUSSIAN_PASSPORT. Reordering the
            // source enum changes this mapping without any error.
            1 -> DocumentType.RUSSIAN_INTERNAL_PASSPORT
            2 -> DocumentType.RUSSIAN_PASSPORT
            3 -> DocumentType.RUSSIAN_BIRTH_CERTIFICATE
            5 -> DocumentType.NON_RUSSIAN_PASSPORT
            else -> DocumentType.UNKNOWN_DOCUMENT
        }
        // Missing text fields become empty strings instead of failing, so the form opens with
        // those fields blank.
        val number = builder.documentNumber.orEmpty()
        val expirationDate = builder.expirationDate.orEmpty()

        // If either nationality or countryCode is null, the !! throws. runCatching replaces that
        // error, or any error from the constructor, with IllegalArgumentException, which then
        // fails the enclosing Single.
        val nationality = runCatching {
            Nationality(
                name = builder.nationality!!,
                countryCode = builder.countryCode!!
            )
        }.getOrElse { throw IllegalArgumentException("Unknown nationality") }

        val lastName = builder.lastName.orEmpty()
        val firstName = builder.firstName.orEmpty()
        val middleName = builder.secondName.orEmpty()
        val birthday = builder.birthday.orEmpty()

        // Matched by PersonalInfo.Sex ordinal
        val gender = when (builder.sex?.ordinal) {
            // A null sex or any ordinal other than 1 or 2 leaves gender null.
            1 -> Gender.MALE
            2 -> Gender.FEMALE
            else -> null
        }

        PassengerFormModel.DocumentFields(
            nationality = nationality,
            documentType = documentType,
            documentNumber = number,
            documentExpirationDate = expirationDate,
            lastName = lastName,
            firstName = firstName,
            secondName = middleName,
            gender = gender,
            birthDate = birthday
        )
    }
}
