package ru.cyvatix.repositories.searching.models.openjaw

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One leg of the multi-city search form: its places and its date (yyyy-MM-dd, null when not
 * chosen). The date is shown as day and month ("dd.MM") and the year apart.
 */
class OpenJawViewSegment(
    val departurePlace: PlaceAutocompleteItem,
    val arrivalPlace: PlaceAutocompleteItem,
    val date: String?,
) {

    val ddMMDate: String
        get() = formatDate("dd.MM")

    val year: String
        get() = formatDate("yyyy")

    private fun formatDate(pattern: String): String {
        val value = date ?: return ""
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value) ?: return ""
            SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            ""
        }
    }

    class Builder {
        @JvmField var departurePlace: PlaceAutocompleteItem? = PlaceAutocompleteItem.emptyData()
        @JvmField var arrivalPlace: PlaceAutocompleteItem? = PlaceAutocompleteItem.emptyData()
        @JvmField var date: String? = null

        fun build(): OpenJawViewSegment = OpenJawViewSegment(
            departurePlace = departurePlace ?: PlaceAutocompleteItem.emptyData(),
            arrivalPlace = arrivalPlace ?: PlaceAutocompleteItem.emptyData(),
            date = date,
        )
    }
}
