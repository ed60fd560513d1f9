/*
 * Builds the name validator for one field: a CompositeValidator pairing the field's emptiness
 * rule, which depends on document type and field, with one of three character validators picked by
 * document type.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.NON_RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_BIRTH_CERTIFICATE
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_INTERNAL_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.RUSSIAN_PASSPORT
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType.UNKNOWN_DOCUMENT
import cyvatix.flights.booking.assisted.util.CompositeValidator
import cyvatix.flights.booking.assisted.util.Validator

object NameValidatorFactory {
    /**
     * Exposes create as a static method to Java callers, who would otherwise go through INSTANCE.
     */
    @JvmStatic
    fun create(documentType: DocumentType, field: NameField): Validator<String, NameError> {
        return CompositeValidator(
            NonEmptyNameValidator(documentType, field),
            // Allowed characters depend on the document type
            when (documentType) {
                // No else branch: a new DocumentType value will not compile until it is mapped to
                // a character validator here.
                RUSSIAN_INTERNAL_PASSPORT,
                RUSSIAN_BIRTH_CERTIFICATE -> CyrillicNameValidator
                RUSSIAN_PASSPORT,
                NON_RUSSIAN_PASSPORT -> LatinNameValidator
                UNKNOWN_DOCUMENT -> LatinCyrillicNameValidator
            }
        )
    }
}
