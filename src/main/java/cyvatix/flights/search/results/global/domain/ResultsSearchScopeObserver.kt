/*
 * Links each registered search to banner fetching. register subscribes to the search's status
 * stream, runs FetchBannerUseCase each time a LocallyStarted status arrives, and stores the
 * subscription in a map keyed by sign. onSearchRecycled disposes that subscription and removes the
 * entry, so the same sign can be registered again afterwards. Creating a search needs no work
 * here.
 */
package cyvatix.flights.search.results.global.domain

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.scope.SearchScopeObserver
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.results.banner.domain.usecase.FetchBannerUseCase
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class ResultsSearchScopeObserver(
    private val observeSearchStatus: ObserveSearchStatusUseCase,
    private val fetchBanner: FetchBannerUseCase
) : SearchScopeObserver, ResultsSearchesRegister {
    override fun onSearchCreated(sign: SearchSign): Completable = Completable.complete()

    override fun onSearchRecycled(sign: SearchSign) {
        disposableStorage[sign]?.dispose()
        disposableStorage.remove(sign)
    }

    override fun register(sign: SearchSign) {
        // The search must not be registered yet
        require(!disposableStorage.keys.contains(sign))
        // Fetch errors are logged and then completed, so one failed fetch does not end the status
        // subscription. Because flatMapCompletable is used, fetches for repeated LocallyStarted
        // statuses can run at the same time.
        val disposable = observeSearchStatus(sign)
            .filter { it is SearchStatus.LocallyStarted }
            .flatMapCompletable {
                fetchBanner(sign)
                    .doOnError(Timber::e)
                    .onErrorComplete()
            }
            .subscribe()

        disposableStorage
            .getOrPut(sign) { CompositeDisposable() }
            .add(disposable)
    }

    private val disposableStorage: MutableMap<SearchSign, CompositeDisposable> by lazy { mutableMapOf() }
}
