/*
 * Passenger counts by age group, serializable and exposed to Gson.
 */
package ru.cyvatix.core.search.params

import com.google.gson.annotations.Expose
import java.io.Serializable

data class Passengers(
    @Expose val adults: Int,
    @Expose val children: Int,
    @Expose val infants: Int,
) : Serializable {

    /**
     * Infants are excluded, e.g. 2, 1, 1 gives 3.
     */
    val paidPassengersCount: Int
        get() = adults + children

    /**
     * Counts all three groups, e.g. 2, 1, 1 gives 4.
     */
    val passengersCount: Int
        get() = adults + children + infants

}
