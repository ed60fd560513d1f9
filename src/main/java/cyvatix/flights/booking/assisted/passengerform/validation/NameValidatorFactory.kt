package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.CIS_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.INTERNATIONAL_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_INTERNATIONAL_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.util.CompositeValidator
import cyvatix.flights.booking.assisted.util.Validator

object NameValidatorFactory {
    /**
     * Lets Java callers use NameValidatorFactory.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(documentType: DocumentType, field: NameField): Validator<String, NameError> {
        // The emptiness check is listed first because the character validators accept an empty
        // string. The when has no else, so a new DocumentType will not compile until it is mapped
        // here.
        return CompositeValidator(
            NonEmptyNameValidator(documentType, field),
            // Allowed characters depend on the document type
            when (documentType) {
                RUSSIAN_PASSPORT,
                RUSSIAN_BIRTH_CERTIFICATE -> CyrillicNameValidator
                INTERNATIONAL_PASSPORT,
                RUSSIAN_INTERNATIONAL_PASSPORT -> LatinNameValidator
                CIS_PASSPORT -> LatinCyrillicNameValidator
            }
        )
    }
}
