package ru.cyvatix.api.planes.model

import com.google.gson.annotations.SerializedName

/**
 * Services on board and the seat layout of the cabin; each is null when unknown.
 */
data class Amenities(
    @SerializedName("food") val food: Amenity?,
    @SerializedName("wifi") val wifi: Amenity?,
    @SerializedName("entertainment") val entertainment: Amenity?,
    @SerializedName("power") val power: Amenity?,
    @SerializedName("layout") val layout: Layout?
) {

    /**
     * Seats of a row, as a scheme of seat groups between the aisles: "3-3", "2-4-2" or by seat
     * letters "ABC-DEF".
     */
    data class Layout(@SerializedName("row_layout") val rowLayout: String?) {

        /**
         * Number of seats in each group of a row, left to right; empty without a scheme.
         */
        fun rowColumnsCount(): List<Int> =
            rowLayout.orEmpty()
                .split('-', ' ', '|')
                .filter { it.isNotBlank() }
                .map { group -> group.toIntOrNull() ?: group.count { it.isLetter() } }
    }
}
