/*
 * Fetches the media banner for a search and records its progress in BannerRepository under the
 * search's sign. The repository first receives Loading, then either Success holding the created
 * banner, or Fail when the fetch errors or takes longer than three seconds. The returned
 * Completable never signals an error, so callers need no error handling.
 */
package cyvatix.flights.search.results.banner.domain.usecase

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.results.banner.data.BannerRepository
import cyvatix.flights.search.results.banner.domain.model.Banner
import cyvatix.flights.search.results.banner.domain.usecase.internal.FetchMediaBannerUseCase
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Fail
import cyvatix.shared.asyncresult.Loading
import cyvatix.shared.asyncresult.Success
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration

internal class FetchBannerUseCase(
    private val fetchMediaBanner: FetchMediaBannerUseCase,
    private val getSearchParams: GetSearchParamsUseCase,
    private val createBanner: CreateBannerUseCase,
    private val bannerRepository: BannerRepository
) {

    /**
     * The order of operators matters. startWith emits Loading before anything else, onErrorReturn
     * turns any upstream error into Fail, and doOnNext comes after both, so every state, Fail
     * included, reaches the repository. For example, a fetch that takes five seconds stores
     * Loading, then stores Fail with a TimeoutException after three seconds.
     */
    operator fun invoke(sign: SearchSign): Completable = fetchMediaBanner(getSearchParams(sign))
        .timeout(MAX_FETCHING_TIME.seconds, TimeUnit.SECONDS)
        .andThen(Observable.just<AsyncResult<Banner?>>(Success(createBanner())))
        .startWith(Loading())
        .onErrorReturn { Fail(it) }
        .doOnNext { asyncResult -> bannerRepository[sign] = asyncResult }
        .ignoreElements()
        .onErrorComplete()

    private companion object {
        val MAX_FETCHING_TIME: Duration = Duration.ofSeconds(3)
    }
}
