package ru.cyvatix.repositories.plane

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.repositories.plane.source.AircraftStorage
import timber.log.Timber

class PlanesRepository(
    val planesService: PlanesService,
    val storage: AircraftStorage
) {

    /**
     * Read once, on first access. A storage failure is logged and gives an empty map. Aircraft
     * without an iata code share the "" key, and with duplicate keys the last one wins.
     */
    val aircrafts by lazy {
        try {
            storage.get()
        } catch (e: Exception) {
            Timber.w(e)
            emptyList()
        }.associateBy { it.iata ?: "" }
    }

    var disposable: Disposable = Disposables.empty()
}
