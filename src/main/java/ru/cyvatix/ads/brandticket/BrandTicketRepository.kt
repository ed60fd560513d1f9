/*
 * Keeps the state shared by the brand ticket classes in this package: the current advertisement
 * and its cheapest matching proposal, both written by LoadAdvertisementZipFunction, and the set of
 * params whose impression pixel has been sent. Predicates and mappers reach the search params and
 * HTTP client through its public properties. Pixel requests run on the io scheduler.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class BrandTicketRepository(
    val advertisementProvider: FlightsAdvertisementProvider,
    val okHttpClient: OkHttpClient,
    val rxSchedulers: RxSchedulers,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
    val targetingParamsFactory: BrandTicketTargetingParamsFactory,
) {

    /**
     * Collects each pixel subscription so they can be disposed together.
     */
    val disposable = CompositeDisposable()

    /**
     * Null until LoadAdvertisementZipFunction stores the loaded advertisement.
     */
    var advertisement: TypedAdvertisement<BrandTicketParams>? = null
    /**
     * Cheapest advert-only proposal that passed the airport, airline and gate filters; null when
     * none passed.
     */
    var advertProposal: @JvmSuppressWildcards Proposal? = null
    /**
     * Thread-safe set, since the error callback removes params on an io thread while callers add
     * on theirs; equality of BrandTicketParams decides what counts as already tracked.
     */
    val pixelTrackedParams = CopyOnWriteArraySet<BrandTicketParams>()

    /**
     * Calls the advertisement's impression pixel (its pixelUrl) once per advertisement params; a
     * failed call is logged and may be retried at the next showing.
     */
    fun trackPixelImpression(advertisement: TypedAdvertisement<BrandTicketParams>) {
        val params = advertisement.params
        val pixelUrl = params.pixelUrl ?: return
        // Marking before the request rather than after success stops a second call with equal
        // params from sending a duplicate while the first is still in flight.
        if (!pixelTrackedParams.add(params)) return
        Completable.fromAction {
            // The blocking execute runs on the io scheduler; use closes the response, and a
            // non-2xx code fails the check so the error branch runs.
            okHttpClient.newCall(Request.Builder().url(pixelUrl).get().build()).execute().use { response ->
                check(response.isSuccessful) { "Pixel call failed with ${response.code}" }
            }
        }
            .subscribeOn(rxSchedulers.io())
            .subscribe({}, { error ->
                pixelTrackedParams.remove(params)
                Timber.e(error)
            })
            .addTo(disposable)
    }
}
