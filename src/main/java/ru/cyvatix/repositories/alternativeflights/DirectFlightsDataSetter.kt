/*
 * Callback that writes received direct-flights data into the given repository's directFlightsData,
 * overwriting the previous value.
 */
package ru.cyvatix.repositories.alternativeflights

import ru.cyvatix.api.directflights.DirectFlightsData

class DirectFlightsDataSetter(private val repository: AlternativeDirectFlightsRepository) : (DirectFlightsData) -> Unit {
    override fun invoke(data: DirectFlightsData) {
        repository.directFlightsData = data
    }
}
