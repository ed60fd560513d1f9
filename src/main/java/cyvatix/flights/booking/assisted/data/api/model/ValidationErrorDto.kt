/*
 * Serializable validation error message; field defaults to null when the input omits it.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorDto(
    val message: String,
    val field: String? = null,
)
