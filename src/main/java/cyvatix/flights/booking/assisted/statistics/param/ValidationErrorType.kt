/*
 * Lists the kinds of validation failure, each serialized under an explicit snake_case name instead
 * of its Kotlin constant name.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ValidationErrorType {
    /**
     * The serial names are the serialized values, so changing one changes what is written and what
     * can be read back, whatever the constant is called.
     */
    @SerialName("empty") EMPTY,
    @SerialName("invalid_length") INVALID_LENGTH,
    @SerialName("invalid_age") INVALID_AGE,
    @SerialName("incorrect_date") INCORRECT_DATE,
    @SerialName("expired_now") EXPIRED_NOW,
    @SerialName("expired_on_flight") EXPIRED_ON_FLIGHT,
    @SerialName("invalid_format") INVALID_FORMAT,
    @SerialName("invalid_luhn") INVALID_LUHN,
    @SerialName("invalid_character") INVALID_CHARACTER,
    @SerialName("invalid_keybord_layout") INVALID_KEYBORD_LAYOUT,
}
