package ru.cyvatix.repositories.scripts

import android.content.SharedPreferences
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.cyvatix.api.scripts.GateScriptsService
import ru.cyvatix.api.scripts.model.GateScripts
import timber.log.Timber

/**
 * Keeps the agencies' browser scripts, by gate id: the tracking scripts in trackingScriptsStorage
 * and the filling scripts in fillingScriptsStorage (string sets). They are fetched again only when
 * the server's copy is newer than the one kept.
 */
class GateScriptsRepository(
    private val service: GateScriptsService,
    private val timeRepository: GateScriptsTimeRepository,
    private val preferences: SharedPreferences,
    val trackingScriptsStorage: SharedPreferences,
    val fillingScriptsStorage: SharedPreferences,
    private val rxSchedulers: RxSchedulers,
) {

    private var updateDisposable: Disposable = Disposables.disposed()

    /**
     * Starts an update in the background unless one is running; failures are only logged.
     */
    fun startUpdateGateScripts() {
        if (!updateDisposable.isDisposed) return
        val lastUpdate = preferences.getLong(PREF_UPDATE_TIME, 0L)
        updateDisposable = timeRepository.getLastModifiedTime()
            .filter { modified -> modified == 0L || modified > lastUpdate }
            .flatMapSingleElement { modified -> service.getGateScripts().map { modified to it } }
            .subscribeOn(rxSchedulers.io())
            .subscribe(
                { (modified, scripts) ->
                    save(scripts)
                    preferences.edit()
                        .putLong(PREF_UPDATE_TIME, if (modified > 0L) modified else System.currentTimeMillis())
                        .apply()
                },
                { Timber.e(it, "Gate scripts update failed") },
            )
    }

    private fun save(scripts: List<GateScripts>) {
        val tracking = trackingScriptsStorage.edit().clear()
        val filling = fillingScriptsStorage.edit().clear()
        scripts.forEach { gate ->
            tracking.putStringSet(gate.gateKey, gate.trackingScripts.toSet())
            filling.putStringSet(gate.gateKey, gate.fillingScripts.toSet())
        }
        tracking.apply()
        filling.apply()
    }

    companion object {
        private const val PREF_UPDATE_TIME = "gate_scripts_update_time"
    }
}
