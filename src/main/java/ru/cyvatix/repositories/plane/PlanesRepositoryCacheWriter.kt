/*
 * Receives the aircraft list loaded by PlanesRepository.startUpdatePlanesCache and writes it to
 * the repository's AircraftStorage, replacing the stored list.
 */
package ru.cyvatix.repositories.plane

import io.reactivex.functions.Consumer
import ru.cyvatix.api.planes.model.Aircraft

class PlanesRepositoryCacheWriter(private val repository: PlanesRepository) : Consumer<List<Aircraft>> {
    override fun accept(aircrafts: List<Aircraft>) {
        with(repository.storage) {
            set(aircrafts)
        }
    }
}
