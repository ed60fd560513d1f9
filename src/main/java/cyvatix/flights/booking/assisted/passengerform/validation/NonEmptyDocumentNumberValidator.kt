/*
 * Stateless check that a document number is not empty, with no rules on its length or characters.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.validation.DocumentNumberError.DocumentNumberEmptyError
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator

object NonEmptyDocumentNumberValidator : Validator<String, DocumentNumberError> {

    /**
     * Only the zero-length string fails; a value of just spaces counts as present.
     */
    override fun validate(value: String): ValidationResult<DocumentNumberError> =
        if (value.isNotEmpty()) Valid else Invalid(DocumentNumberEmptyError)
}
