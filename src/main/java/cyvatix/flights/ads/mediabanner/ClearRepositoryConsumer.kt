/*
 * Clears the whole media banner repository whenever it receives a Disposable, ignoring the
 * argument itself.
 */
package cyvatix.flights.ads.mediabanner

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ClearRepositoryConsumer(
    private val repository: MediaBannerRepository,
) : Consumer<Disposable> {
    override fun accept(connection: Disposable?) {
        repository.clear()
    }
}
