package cyvatix.library.connectivity

import android.app.Application
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import ru.cyvatix.BusProvider
import ru.cyvatix.ottoevents.InternetAvailabilityChangedEvent

/**
 * Emits whether the device is connected to the internet: the current state first, then each
 * change of it that the network change receiver posts on the app's bus.
 */
class ObserveConnectivityStatusUseCase(application: Application) {

    private val isInternetAvailable = IsInternetAvailableUseCase(application)

    operator fun invoke(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val subscriber = object {
            @Subscribe
            fun onInternetAvailabilityChanged(event: InternetAvailabilityChangedEvent) = emitter.onNext(event.isAvailable)
        }

        emitter.onNext(isInternetAvailable())
        BusProvider.BUS.register(subscriber)
        emitter.setCancellable { BusProvider.BUS.unregister(subscriber) }
    }.distinctUntilChanged()
}
