/*
 * Names the passenger form fields by their serialized snake_case keys.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PassengerFormField {
    @SerialName("document_number")
    DOCUMENT_NUMBER,

    @SerialName("document_expiration_date")
    DOCUMENT_EXPIRATION_DATE,

    @SerialName("first_name")
    FIRST_NAME,

    @SerialName("last_name")
    LAST_NAME,

    @SerialName("second_name")
    SECOND_NAME,

    @SerialName("gender")
    GENDER,

    @SerialName("birth_date")
    BIRTH_DATE,

    @SerialName("nationality")
    NATIONALITY,
}
