package com.calbelor.notifier

import android.app.Activity
import android.app.Application
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.utils.AppForegroundStateProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells the user, with a notification, that a hotel search has finished while the app was in the
 * background. Each search notifies at most once.
 */
class SearchResultsNotifier(
    val application: Application,
    val searchRepository: SearchRepository,
    val appForegroundStateProvider: AppForegroundStateProvider,
    val strings: StringProvider,
    val rxSchedulers: RxSchedulers,
    val searchAnalytics: SearchAnalytics,
    val searchAnalyticsData: SearchAnalyticsData,
) {

    /**
     * True from the start of a search until its notification is shown or the search ends another
     * way.
     */
    val canNotify = AtomicBoolean(false)

    /**
     * The activity the notification opens.
     */
    lateinit var contentIntentClass: Class<out Activity>

    private val disposables = CompositeDisposable()

    /**
     * Starts listening to the searches; a later call replaces the earlier listening.
     */
    fun initSearchListening(contentIntentClass: Class<out Activity>) {
        this.contentIntentClass = contentIntentClass
        disposables.clear()
        searchRepository.searchStream
            .ofType<Search.Initial>()
            .subscribeBy(onNext = { canNotify.set(true) }, onError = InitialSearchErrorLogger)
            .addTo(disposables)
        searchRepository.searchStream
            .filter { search -> search is Search.Results && search.isFinal && canNotify.get() }
            .observeOn(rxSchedulers.ui())
            .subscribeBy(onNext = SearchFinishedHandler(this), onError = FinalResultsErrorLogger)
            .addTo(disposables)
        searchRepository.searchStream
            .filter { search -> search is Search.Canceled || search is Search.Error }
            .subscribeBy(onNext = { canNotify.set(false) }, onError = StoppedSearchErrorLogger)
            .addTo(disposables)
    }
}
