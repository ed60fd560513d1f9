package ru.cyvatix.repositories.searching.models.openjaw

import ru.cyvatix.core.search.params.Passengers

/**
 * What the multi-city search form shows: its legs, the passengers, the trip class and whether a
 * leg can be added or removed.
 */
class OpenJawSearchFormViewModel(
    val segments: List<OpenJawViewSegment>,
    val passengers: Passengers,
    val tripClass: String,
    val enableAddSegmentButton: Boolean,
    val enableRemoveSegmentButton: Boolean,
) {

    /**
     * The editable form; build() takes a snapshot of it.
     */
    class Builder {
        @JvmField var segments: MutableList<OpenJawViewSegment.Builder> = ArrayList()
        @JvmField var passengers: Passengers = Passengers(1, 0, 0)
        @JvmField var tripClass: String = "Y"
        @JvmField var enableAddSegmentButton: Boolean = true
        @JvmField var enableRemoveSegmentButton: Boolean = true

        fun build(): OpenJawSearchFormViewModel = OpenJawSearchFormViewModel(
            segments = segments.map { it.build() },
            passengers = passengers,
            tripClass = tripClass,
            enableAddSegmentButton = enableAddSegmentButton,
            enableRemoveSegmentButton = enableRemoveSegmentButton,
        )
    }
}
