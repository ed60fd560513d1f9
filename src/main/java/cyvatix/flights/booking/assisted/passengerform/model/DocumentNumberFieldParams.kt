/*
 * Holds the settings for the passenger form's document number field: a string-resource label, an
 * input mask and a placeholder. The companion object gives one preset for each supported document
 * type, plus one for an unknown type.
 */
package cyvatix.flights.booking.assisted.passengerform.model

import androidx.annotation.StringRes
import ru.cyvatix.core.R

internal data class DocumentNumberFieldParams(
    @StringRes val label: Int,
    val mask: String,
    val placeholder: String
) {

    companion object {

        val RUSSIAN_PASSPORT: DocumentNumberFieldParams = DocumentNumberFieldParams(
            label = R.string.assisted_booking_passenger_form_russian_passport_number_label,
            mask = "[00] [0000000]",
            placeholder = "12 3456789"
        )

        val RUSSIAN_INTERNAL_PASSPORT: DocumentNumberFieldParams = DocumentNumberFieldParams(
            label = R.string.assisted_booking_passenger_form_russian_internal_passport_number_label,
            mask = "[0000] [000000]",
            placeholder = "1234 567890"
        )

        val RUSSIAN_BIRTH_CERTIFICATE: DocumentNumberFieldParams = DocumentNumberFieldParams(
            label = R.string.assisted_booking_passenger_form_russian_birth_certificate_number_label,
            mask = "",
            placeholder = "VII-МЮ961147"
        )

        val NON_RUSSIAN_PASSPORT: DocumentNumberFieldParams = DocumentNumberFieldParams(
            label = R.string.assisted_booking_passenger_form_non_russian_passport_number_label,
            mask = "",
            placeholder = ""
        )

        val UNKNOWN_DOCUMENT: DocumentNumberFieldParams = DocumentNumberFieldParams(
            label = R.string.assisted_booking_passenger_form_unknown_document_number_label,
            mask = "",
            placeholder = ""
        )
    }
}
