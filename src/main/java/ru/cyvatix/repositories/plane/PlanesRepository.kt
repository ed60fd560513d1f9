package ru.cyvatix.repositories.plane

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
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

    /**
     * Loads the aircraft types in the background and stores them for the next launches (the map
     * above is read from the storage once). A load still running is dropped for the new one.
     */
    fun startUpdatePlanesCache() {
        disposable.dispose()
        disposable = planesService.getAircraftTypes()
            .map(PlanesRepositoryFunctionAdapter(PlanesRepositoryToAircraftList(this)))
            .subscribeOn(Schedulers.io())
            .subscribe(PlanesRepositoryCacheWriter(this), PlanesRepositoryErrorLogger)
    }
}
