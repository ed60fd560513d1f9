/*
 * Builds the domain BookParams from the booking DTO. It copies the contact email and phone,
 * creates one Passenger per DTO passenger in the same order, and takes the fare id from
 * selectedTariffId. Each passenger's names, gender and birth date are placed inside its Document,
 * next to the document fields.
 */
package cyvatix.flights.booking.assisted.data.internal.mapper

import cyvatix.flights.booking.assisted.data.api.model.BookParamsDto
import cyvatix.flights.booking.assisted.data.api.model.DocumentTypeDto
import cyvatix.flights.booking.assisted.domain.model.BookParams

public fun BookParams(dto: BookParamsDto): BookParams {
    return BookParams(
        contacts = BookParams.Contacts(
            email = dto.contact.email,
            phoneNumber = dto.contact.phone,
        ),
        passengers = dto.passengers.map { passenger ->
            BookParams.Passenger(
                document = BookParams.Document(
                    type = when (passenger.document.type) {
                        // Document kinds are mapped across names rather than copied. PASSPORT
                        // becomes NON_RUSSIAN_PASSPORT, RUSSIAN_NATIONAL_PASSPORT becomes
                        // RUSSIAN_INTERNAL_PASSPORT, and RUSSIAN_INTERNATIONAL_PASSPORT becomes
                        // RUSSIAN_PASSPORT.
                        DocumentTypeDto.PASSPORT ->
                            BookParams.DocumentType.NON_RUSSIAN_PASSPORT
                        DocumentTypeDto.BIRTH_CERTIFICATE ->
                            BookParams.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
                        DocumentTypeDto.RUSSIAN_NATIONAL_PASSPORT ->
                            BookParams.DocumentType.RUSSIAN_INTERNAL_PASSPORT
                        DocumentTypeDto.RUSSIAN_INTERNATIONAL_PASSPORT ->
                            BookParams.DocumentType.RUSSIAN_PASSPORT
                        DocumentTypeDto.UNKNOWN_DOCUMENT ->
                            BookParams.DocumentType.UNKNOWN_DOCUMENT
                    },
                    number = passenger.document.number,
                    expirationDate = passenger.document.expirationDate,
                    countryCode = passenger.document.countryOfIssue,
                    lastName = passenger.lastName,
                    firstName = passenger.firstName,
                    secondName = passenger.secondName,
                    gender = when (passenger.gender) {
                        // The exhaustive when covers exactly two genders with no fallback branch,
                        // so a new DTO gender must be mapped here before this compiles.
                        BookParamsDto.GenderDto.MALE -> BookParams.Gender.MALE
                        BookParamsDto.GenderDto.FEMALE -> BookParams.Gender.FEMALE
                    },
                    birthDate = passenger.birthDate,
                )
            )
        },
        fareId = dto.selectedTariffId,
    )
}
