/*
 * Turns a pair of looked-up places into an editable multi-city leg: the first place becomes the
 * departure, the second the arrival, and the date comes from the segment passed in.
 */
package ru.cyvatix.repositories.searching.params

import android.util.Pair
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.functions.Function
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawViewSegment

/**
 * Makes a multi-city form leg from a stored segment and its looked-up places (origin first).
 */
class SegmentPlaceMapper(
    @Suppress("unused") private val storage: SearchParamsStorage,
    private val segment: Segment,
) : Function<Pair<PlaceAutocompleteItem, PlaceAutocompleteItem>, OpenJawViewSegment.Builder> {

    override fun apply(places: Pair<PlaceAutocompleteItem, PlaceAutocompleteItem>): OpenJawViewSegment.Builder =
        OpenJawViewSegment.Builder().apply {
            // A null place is kept here as null; OpenJawViewSegment.Builder.build() swaps it for
            // the empty place.
            departurePlace = places.first
            arrivalPlace = places.second
            date = segment.date
        }
}
