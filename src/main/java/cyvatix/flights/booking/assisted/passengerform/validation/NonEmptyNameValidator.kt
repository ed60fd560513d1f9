/*
 * Decides whether an empty name is an error, based on which field it fills and, for the middle
 * name, whether the document type marks that field as REQUIRED; any non-empty value passes, even
 * blank spaces, leaving character rules to other validators.
 */
package cyvatix.flights.booking.assisted.passengerform.validation

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentFieldAvailability.REQUIRED
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel.DocumentType
import cyvatix.flights.booking.assisted.passengerform.validation.NameError.NameEmptyError
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.FIRST_NAME
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.LAST_NAME
import cyvatix.flights.booking.assisted.passengerform.validation.NameField.SECOND_NAME
import cyvatix.flights.booking.assisted.util.ValidationResult
import cyvatix.flights.booking.assisted.util.ValidationResult.Invalid
import cyvatix.flights.booking.assisted.util.ValidationResult.Valid
import cyvatix.flights.booking.assisted.util.Validator

class NonEmptyNameValidator(
    val documentType: DocumentType,
    val nameField: NameField
) : Validator<String, NameError> {

    override fun validate(value: String): ValidationResult<NameError> =
        if (value.isEmpty()) {
            // Without an else, adding a NameField value fails to compile until its empty rule is
            // chosen.
            when (nameField) {
                // First and last names are always mandatory, whatever the document type.
                FIRST_NAME,
                LAST_NAME -> Invalid(NameEmptyError)

                // An empty middle name is an error only where the document requires it
                SECOND_NAME -> if (documentType.secondNameAvailability == REQUIRED) Invalid(NameEmptyError) else Valid
            }
        } else {
            Valid
        }
}
