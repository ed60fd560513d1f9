package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Holds the last loaded brand ticket advertisement and its cheapest matching proposal, shared by
 * the filters and tracking helpers.
 */
class BrandTicketRepository(
    val advertisementProvider: FlightsAdvertisementProvider,
    val okHttpClient: OkHttpClient,
    val rxSchedulers: RxSchedulers,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
    val targetingParamsFactory: BrandTicketTargetingParamsFactory,
) {

    val disposable = CompositeDisposable()

    var advertisement: TypedAdvertisement<BrandTicketParams>? = null
    /**
     * Null until loaded, and also null when no advert-only proposal passes every filter.
     */
    var advertProposal: @JvmSuppressWildcards Proposal? = null
    /**
     * Tracking may add from any thread; equal params are stored once.
     */
    val pixelTrackedParams = CopyOnWriteArraySet<BrandTicketParams>()
}
