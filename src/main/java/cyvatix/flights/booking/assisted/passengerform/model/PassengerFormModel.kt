/*
 * Holds the state of a passenger form in assisted booking: the passenger type, the fields being
 * edited, the nationalities and saved documents to pick from, and the flight countries and last
 * flight date. DocumentFields is the editable draft, with string values, while Document is a
 * stored document with parsed dates and nullable fields. The allowed document types are recomputed
 * from the passenger type, the chosen nationality and the flight countries. Each DocumentType
 * states whether the second name and expiration date fields are hidden, optional or required.
 */
package cyvatix.flights.booking.assisted.passengerform.model

import android.os.Parcelable
import androidx.annotation.StringRes
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability.NOT_AVAILABLE
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability.OPTIONAL
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability.REQUIRED
import cyvatix.flights.booking.assisted.passengerform.usecase.GetAvailableDocumentTypesUseCase
import cyvatix.shared.places.CountryCode
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate
import ru.cyvatix.core.R

data class PassengerFormModel(
    val passengerType: PassengerType,
    val documentFields: DocumentFields,
    val availableNationalities: List<Nationality>,
    val availableUserDocuments: List<Document>,
    val isSavePassengerDataAvailable: Boolean,
    val isSavePassengerDataChecked: Boolean,
    val flightCountries: Set<CountryCode>,
    val lastFlightDate: LocalDate
) {
    /**
     * Not cached: each read calls the use case with the current values, so a copy with a different
     * nationality yields a fresh set.
     */
    val availableDocumentTypes: Set<DocumentType>
        get() = GetAvailableDocumentTypesUseCase(
            passengerType,
            documentFields.nationality,
            flightCountries
        )

    data class DocumentFields(
        val nationality: Nationality,
        val documentType: DocumentType,
        val documentNumber: String = "",
        val documentExpirationDate: String = "",
        val lastName: String = "",
        val firstName: String = "",
        val secondName: String = "",
        val gender: Gender? = null,
        val birthDate: String = ""
    ) {
        // Empties every text field and sets gender back to null, keeping only the nationality and
        // document type.
        fun clear() = DocumentFields(
            nationality = this.nationality,
            documentType = this.documentType
        )
    }

    /**
     * Unlike DocumentFields, the dates here are parsed LocalDate values and may be null, as may
     * the second name.
     */
    data class Document(
        val nationality: Nationality,
        val documentType: DocumentType,
        val documentNumber: String,
        val documentExpirationDate: LocalDate?,
        val lastName: String,
        val firstName: String,
        val secondName: String?,
        val gender: Gender?,
        val birthDate: LocalDate?,
    )

    @Parcelize
    data class Nationality(
        val name: String,
        val countryCode: String
    ) : Parcelable

    /**
     * Each ageRange uses until, so its upper bound is exclusive. For example, age 12 falls in
     * ADULT, 11 in CHILDREN and 1 in INFANT. The ranges meet without gaps from 0 up to
     * Int.MAX_VALUE - 1.
     */
    enum class PassengerType(@StringRes val string: Int, val ageRange: IntRange) {
        ADULT(
            string = R.string.assisted_booking_passenger_type_adult,
            ageRange = 12 until Int.MAX_VALUE
        ),
        CHILDREN(
            string = R.string.assisted_booking_passenger_type_children,
            ageRange = 2 until 12
        ),
        INFANT(
            string = R.string.assisted_booking_passenger_type_infants,
            ageRange = 0 until 2
        )
    }

    enum class Gender(@StringRes val string: Int) {
        MALE(R.string.assisted_booking_gender_male),
        FEMALE(R.string.assisted_booking_gender_female)
    }

    enum class DocumentType(
        @StringRes val string: Int,
        val secondNameAvailability: DocumentFieldAvailability,
        val expirationDateAvailability: DocumentFieldAvailability
    ) {
        RUSSIAN_PASSPORT(
            string = R.string.assisted_booking_document_type_passport,
            secondNameAvailability = NOT_AVAILABLE,
            expirationDateAvailability = REQUIRED
        ),
        RUSSIAN_INTERNAL_PASSPORT(
            string = R.string.assisted_booking_document_type_russian_internal_passport,
            secondNameAvailability = OPTIONAL,
            expirationDateAvailability = NOT_AVAILABLE
        ),
        RUSSIAN_BIRTH_CERTIFICATE(
            string = R.string.assisted_booking_document_type_birth_certificate,
            secondNameAvailability = OPTIONAL,
            expirationDateAvailability = NOT_AVAILABLE
        ),
        /**
         * Uses the same label as RUSSIAN_PASSPORT, so the two show the same text and differ only
         * by enum entry.
         */
        NON_RUSSIAN_PASSPORT(
            string = R.string.assisted_booking_document_type_passport,
            secondNameAvailability = NOT_AVAILABLE,
            expirationDateAvailability = REQUIRED
        ),
        /**
         * Leaves both the second name and the expiration date optional.
         */
        UNKNOWN_DOCUMENT(
            string = R.string.assisted_booking_document_type_unknown,
            secondNameAvailability = OPTIONAL,
            expirationDateAvailability = OPTIONAL
        )
    }

    enum class DocumentFieldAvailability {
        NOT_AVAILABLE, OPTIONAL, REQUIRED
    }
}
