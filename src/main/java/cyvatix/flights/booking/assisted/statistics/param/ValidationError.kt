/*
 * Serializable pair of a validation error kind and an optional offending value.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.Serializable

@Serializable
data class ValidationError(
    val type: ValidationErrorType,
    val value: String? = null
)
