/*
 * Ties each search's lifetime to a set of SearchScopeObserver instances. When a search is created,
 * every observer's onSearchCreated Completable is subscribed and its disposable is filed under
 * that search's SearchSign. When the search is recycled, those subscriptions are disposed together
 * before observers get onSearchRecycled. Both repository streams are subscribed once, in the
 * constructor, and the two built-in observers are registered right after.
 */
package cyvatix.flights.search.engine.configuration.internal.scope

import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchScopeObserver
import cyvatix.flights.search.engine.configuration.internal.domain.ShowSearchFinishedNotificationScopeObserver
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.scope.SearchScopeObserver
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchCreatedUseCase
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchRecycledUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class SearchScopeOwnerImpl(
    private val observeSearchCreated: ObserveSearchCreatedUseCase,
    private val observeSearchRecycled: ObserveSearchRecycledUseCase,
    filterAndSortSearchScopeObserver: FilterAndSortSearchScopeObserver,
    showSearchFinishedNotificationScopeObserver: ShowSearchFinishedNotificationScopeObserver,
) : SearchScopeOwner {

    /**
     * Holds one CompositeDisposable per live search, keyed by its sign.
     */
    private val disposableStorage: MutableMap<SearchSign, CompositeDisposable> by lazy { mutableMapOf() }
    private val observers: MutableList<SearchScopeObserver> by lazy { mutableListOf() }

    init {
        // The container must be stored before observers run, because getValue below throws if the
        // sign has no entry.
        observeSearchCreated.searchRepository.observeSearchCreated()
            .doOnNext { sign ->
                disposableStorage[sign] = CompositeDisposable()
            }
            .doOnNext { sign ->
                observers.forEach { listener ->
                    listener.onSearchCreated(sign)
                        .subscribe()
                        .addTo(disposableStorage.getValue(sign))
                }
            }
            .subscribe()

        observeSearchRecycled.searchRepository.observeSearchRecycled()
            .doOnNext { sign ->
                disposableStorage[sign]?.dispose()
                // Disposing first stops each observer's subscription for this search. Removing the
                // entry keeps the map limited to live searches.
                disposableStorage.remove(sign)
            }
            .doOnNext { sign ->
                observers.forEach { listener -> listener.onSearchRecycled(sign) }
            }
            .subscribe()

        addObserver(filterAndSortSearchScopeObserver)
        addObserver(showSearchFinishedNotificationScopeObserver)
    }

    /**
     * An observer added later is called only for creations emitted after it joins, yet it still
     * receives onSearchRecycled for searches that began earlier.
     */
    override fun addObserver(observer: SearchScopeObserver) {
        observers.add(observer)
    }
}
