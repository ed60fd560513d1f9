/*
 * Runs one search at a time: startSearch cancels the previous search, saves its params, publishes
 * an Initial state, then relays each engine emission into a BehaviorRelay that replays the latest
 * state. Engine failures become an Error state.
 */
package com.calbelor.sdk.impl

import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.SearchEngine
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

internal class SearchRepositoryImpl(
    private val searchPreferences: SearchPreferences,
    private val searchEngine: SearchEngine
) : SearchRepository {

    private val searchStream = BehaviorRelay.create<Search>()
    private var searchDisposable: Disposable = EmptyDisposable.INSTANCE

    override fun getSearchStream(): BehaviorRelay<Search> {
        return searchStream
    }

    override fun startSearch(data: SearchInitialData) {
        // Cancelling first marks the prior search Canceled and disposes its subscription, so its
        // late emissions cannot overwrite the new Initial state.
        cancelSearch()
        searchPreferences.lastSearchSearchParams.set(data.searchParams)
        searchStream.accept(Search.Initial(data))
        searchDisposable = searchEngine
            .newSearch(data)
            .onErrorReturn { error -> Search.Error(data, error) }
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                },
                onNext = { search ->
                    searchStream.accept(search)
                }
            )
    }

    override fun cancelSearch() {
        // Does nothing before any search has started, and a search already marked Canceled is not
        // published again.
        searchStream.value?.let {
            if (it !is Search.Canceled) {
                searchStream.accept(Search.Canceled(it.initialData))
            }
            searchDisposable
                .takeUnless { it.isDisposed }
                ?.dispose()
        }
    }

}
