package ru.cyvatix.repositories.searching.models.simple

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.cyvatix.core.search.params.Passengers

/**
 * What the simple (one-way / round trip) search form shows: the two places, the dates
 * (yyyy-MM-dd), whether the return date is on, the passengers and the trip class.
 */
class SimpleSearchFormViewModel(
    val departurePlace: PlaceAutocompleteItem,
    val arrivalPlace: PlaceAutocompleteItem,
    val departDate: String?,
    val returnDate: String?,
    val returnEnabled: Boolean,
    val passengers: Passengers,
    val tripClass: String,
) {

    /**
     * The editable form; build() takes a snapshot of it.
     */
    class Builder {
        @JvmField var departurePlace: PlaceAutocompleteItem = PlaceAutocompleteItem.emptyData()
        @JvmField var arrivalPlace: PlaceAutocompleteItem = PlaceAutocompleteItem.emptyData()
        @JvmField var departDate: String? = null
        @JvmField var returnDate: String? = null
        @JvmField var returnEnabled: Boolean = false
        @JvmField var passengers: Passengers = Passengers(1, 0, 0)
        @JvmField var tripClass: String = "Y"

        fun build(): SimpleSearchFormViewModel = SimpleSearchFormViewModel(
            departurePlace = departurePlace,
            arrivalPlace = arrivalPlace,
            departDate = departDate,
            returnDate = returnDate,
            returnEnabled = returnEnabled,
            passengers = passengers,
            tripClass = tripClass,
        )
    }
}
