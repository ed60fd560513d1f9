/*
 * Identifies the contacts form field, email or phone, encoded as its lowercase SerialName.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactsFormField {
    @SerialName("email")
    EMAIL,

    @SerialName("phone")
    PHONE,
}
