/*
 * Takes the aircraft list out of a types response and throws InvalidObjectException when it is
 * empty, so the update only reaches the error logger and the stored list stays unchanged.
 */
package ru.cyvatix.repositories.plane

import ru.cyvatix.api.planes.model.Aircraft
import ru.cyvatix.api.planes.model.response.AircraftTypesResponse
import java.io.InvalidObjectException

class PlanesRepositoryToAircraftList(private val repository: PlanesRepository)
    : (AircraftTypesResponse) -> List<Aircraft> {
    override fun invoke(response: AircraftTypesResponse): List<Aircraft> {
        return if (response.items.isEmpty())
            throw InvalidObjectException("Field 'AircraftsResponse.items' is empty")
        else
            response.items
    }
}
