/*
 * Outcome of validating booking parameters, holding either the validated BookParamsModel or the
 * list of every validation error found.
 */
package cyvatix.flights.booking.assisted.booking.validation

import cyvatix.flights.booking.assisted.booking.model.BookParamsModel

sealed class ValidateBookParamsResult {

    data class Success(
        val bookParams: BookParamsModel
    ) : ValidateBookParamsResult()

    data class Failure(
        val errors: List<BookingParamsValidationError>
    ) : ValidateBookParamsResult()
}
