/*
 * Describes how the three passenger-name inputs (last, first, second name) are labelled and what
 * example text each shows, with one preset per name mode. Labels are string resource ids, and
 * placeholders are literal strings. A caller picks one of the three companion presets and reads
 * its label and placeholder for each field.
 */
package cyvatix.flights.booking.assisted.passengerform.model

import androidx.annotation.StringRes
import ru.cyvatix.core.R

internal data class PassengerNameFieldParams(
    val label: PassengerNameLabel,
    val placeholder: PassengerNamePlaceholder
) {

    /**
     * Each value is an Android string resource id, checked by the StringRes lint annotation, so it
     * has to be resolved with getString or similar before display.
     */
    data class PassengerNameLabel(
        @StringRes val lastName: Int,
        @StringRes val firstName: Int,
        @StringRes val secondName: Int
    )

    /**
     * These are plain strings, not resource ids, so the examples are the same in every locale. The
     * type allows null, but each preset here sets all three.
     */
    data class PassengerNamePlaceholder(
        val lastName: String?,
        val firstName: String?,
        val secondName: String?
    )

    companion object {

        /**
         * Latin-script labels, with a sample name in Latin capitals.
         */
        val LATIN = PassengerNameFieldParams(
            label = PassengerNameLabel(
                lastName = R.string.assisted_booking_passenger_form_latin_last_name_label,
                firstName = R.string.assisted_booking_passenger_form_latin_first_name_label,
                secondName = R.string.assisted_booking_passenger_form_latin_second_name_label
            ),
            placeholder = PassengerNamePlaceholder(
                lastName = "PETROV",
                firstName = "IVAN",
                secondName = "SERGEEVICH"
            )
        )

        /**
         * Cyrillic-script labels, with the same sample name in Cyrillic capitals.
         */
        val CYRILLIC = PassengerNameFieldParams(
            label = PassengerNameLabel(
                lastName = R.string.assisted_booking_passenger_form_cyrillic_last_name_label,
                firstName = R.string.assisted_booking_passenger_form_cyrillic_first_name_label,
                secondName = R.string.assisted_booking_passenger_form_cyrillic_second_name_label
            ),
            placeholder = PassengerNamePlaceholder(
                lastName = "ПЕТРОВ",
                firstName = "ИВАН",
                secondName = "СЕРГЕЕВИЧ"
            )
        )

        /**
         * Labels for the mixed mode; every placeholder here is an empty string instead of a sample
         * name.
         */
        val LATIN_CYRILLIC = PassengerNameFieldParams(
            label = PassengerNameLabel(
                lastName = R.string.assisted_booking_passenger_form_latin_cyrillic_last_name_label,
                firstName = R.string.assisted_booking_passenger_form_latin_cyrillic_first_name_label,
                secondName = R.string.assisted_booking_passenger_form_latin_cyrillic_second_name_label
            ),
            placeholder = PassengerNamePlaceholder(
                lastName = "",
                firstName = "",
                secondName = ""
            )
        )
    }
}
