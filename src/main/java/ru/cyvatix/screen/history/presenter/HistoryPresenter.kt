/*
 * Drives the history screen: attaching a view subscribes the presenter to the event bus and loads
 * history, and detaching unsubscribes it. A load emits the stored history first, then, after a
 * server refresh when online, the stored history again, so the view can get setData twice. A
 * failed load flushes the local model and retries the refresh path once. Bus events either reload
 * the list or store a preset round-trip search, and tapping a row either restarts its search or
 * reports it as outdated. Each Rx chain works on the io scheduler, delivers on the ui scheduler
 * and is added to the base presenter's disposables.
 */
package ru.cyvatix.screen.history.presenter

import cyvatix.flights.search.engine.isSearchV2Enabled

import androidx.fragment.app.Fragment
import cyvatix.common.date.legacy.DateUtils
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.google.android.gms.internal.ads.HistoryStatistics
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.otto.Subscribe
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.isDepartureDateValid
import ru.cyvatix.BusProvider
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.di.AppComponent
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.ottoevents.EmptyViewButtonClickedEvent
import ru.cyvatix.ottoevents.search.HistoryItemAddedEvent
import ru.cyvatix.screen.history.interactor.HistoryInteractor
import ru.cyvatix.screen.history.model.HistoryViewModel
import ru.cyvatix.screen.history.router.HistoryRouter
import ru.cyvatix.screen.history.view.HistoryMvpView
import ru.cyvatix.screen.searching.OnNewSearchHandler
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import timber.log.Timber

class HistoryPresenter(
    private val interactor: HistoryInteractor,
    private val router: HistoryRouter,
    private val statistics: HistoryStatistics,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<HistoryMvpView>() {

    /**
     * super.attachView runs before bus registration and loadData, because both the bus handlers
     * and the load results call view.
     */
    override fun attachView(view: HistoryMvpView) {
        super.attachView(view)
        BusProvider.BUS.register(this)

        loadData()
    }

    override fun detachView(retainInstance: Boolean) {
        // Unregistering comes before the base detach, so bus events stop arriving before the view
        // is detached.
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    fun loadData() {
        // Local history first, then history refreshed from the server
        val historyWithUpdate = Single.concat(
            interactor.loadLocalHistory(),
            loadDataWithUpdate()
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({ view.setData(it) }) { throwable: Throwable ->
                Timber.e(throwable)
                // Single.concat stops at the first error, so a failed local read skips the
                // refresh. A failure in either part leads here.
                clearLocalHistory()
            }
        historyWithUpdate.addTo(disposables)
    }

    private fun clearLocalHistory() {
        Timber.i("clearLocalHistory")
        // Flushes the history model and shows the empty view, then retries once through
        // loadDataWithUpdate. If that retry also fails, it only shows the empty view again and
        // does not try further.
        interactor.historyRepository.historyModel.flush()
        view.showEmptyView()
        loadDataWithUpdate()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({ view.setData(it) }) { t: Throwable ->
                Timber.e(t)
                view.showEmptyView()
            }
            .addTo(disposables)
    }

    fun loadDataWithUpdate(): Single<HistoryViewModel> {
        // The connectivity check runs when this method is called, not when the Single is
        // subscribed. When offline, the chain only re-reads the stored history.
        val update = if (interactor.deviceDataProvider.isInternetAvailable()) {
            interactor.historyRepository.updateLocalHistory()
        } else {
            Completable.complete()
        }
        return update.andThen(interactor.loadLocalHistory())
    }

    @Subscribe
    fun onEmptyViewButtonClicked(event: EmptyViewButtonClickedEvent) {
        val iata = event.iata

        // Round trip from the saved origin to the chosen destination
        val segment = Segment()
        segment.origin = interactor.preferences.getString("search[params_attributes][origin_iata]", null)
        segment.destination = iata
        segment.date = DateUtils.getNextWeekdaysPlusDays(3, 0)
        val returnSegment = Segment()
        returnSegment.origin = segment.destination
        returnSegment.destination = segment.origin
        returnSegment.date = DateUtils.getNextWeekdaysPlusDays(3, 8)
        val params = SearchParams.Builder()
            .passengers(Passengers(1, 0, 0))
            .addSegment(segment)
            .addSegment(returnSegment)
            .tripClass("Y")
            .currency(interactor.appPreferences.currency.get())
            .source(".history")
            .build()
        // Resets the stored recommendation price to 0 and saves the params, then backs out through
        // the router's activity. If that activity is null, the params are still saved but nothing
        // navigates.
        interactor.preferences.edit().putLong("search_recommendation_price", 0L).apply()
        interactor.searchParamsStorage.saveSearchParams(params)

        val activity = router.activity()
        activity?.onBackPressed()
    }

    @Subscribe
    fun onHistoryItemAddedEvent(event: HistoryItemAddedEvent) {
        // Each added item starts a new load with its own subscription in disposables, so loads can
        // overlap and each one calls setData.
        loadData()
    }

    fun clearHistory() {
        interactor.clearHistory()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({
                // The empty view appears only on success. On failure the error is only logged and
                // the list stays as it is.
                view.showEmptyView()
            }) { t -> Timber.e(t) }
            .addTo(disposables)
    }

    /** A history row was tapped: its search starts again (or, outdated, is handed to the view). */
    fun itemSelected(databaseItemId: Long) {
        interactor.loadSearchParams(databaseItemId)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({ itemSelected(it) }) { t -> Timber.e(t) }
            .addTo(disposables)
    }

    /**
     * With a valid departure date, the search starts with the History source. Navigation happens
     * only when an activity exists: a current screen that is an OnNewSearchHandler handles the new
     * search itself, and otherwise the search tab back stack is cleared and a searching screen
     * opens. An outdated item is saved and reported to the view by its type.
     */
    fun itemSelected(model: SearchParams) {
        if (isDepartureDateValid(model)) {
            interactor.searchDashboard.startSearch(model, SearchSource.History)
            if (router.activity() != null) {
                if (router.appRouter.currentScreen() is OnNewSearchHandler) {
                    val handler = router.appRouter.currentScreen() as? OnNewSearchHandler
                    handler?.onNewSearch()
                } else {
                    router.appRouter.clearTabBackStack(searchTab)
                    val fragment: Fragment
                    // SDK builds get SimpleSearchingFragment. Other builds throw when search v2 is
                    // enabled; otherwise realtime search opens zzelz.createResultsFragment() and
                    // the remaining case opens SearchingFragment.
                    if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
                        fragment = SimpleSearchingFragment()
                    } else {
                        if (isSearchV2Enabled()) {
                            throw IllegalStateException("Implement this screen for new search engine")
                        }
                        fragment = if (SearchUtils.isRealtimeSearchEnabled()) {
                            zzelz.createResultsFragment()
                        } else {
                            SearchingFragment()
                        }
                    }
                    router.appRouter.openScreen(fragment, false)
                }
            }
        } else {
            interactor.searchParamsStorage.saveSearchParams(model)
            view.onOutdatedItemSelected(model.type)
        }
    }

    /**
     * Deletes by both database and server ids, refreshes when online, then re-reads stored history
     * and passes it with the original position to the view. The connectivity check runs when this
     * method is called, and any failure in the chain shows the removal error.
     */
    fun removeItem(databaseItemId: Long, serverItemId: Long, position: Int) {
        interactor.removeHistoryItem(databaseItemId, serverItemId)
            .andThen(
                if (interactor.deviceDataProvider.isInternetAvailable()) {
                    interactor.historyRepository.updateLocalHistory()
                } else {
                    Completable.complete()
                }
            )
            .andThen(interactor.loadLocalHistory())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({
                view.removeHistoryItem(it, position)
            }) { t ->
                view.showHistoryRemoveError()
                Timber.e(t)
            }
            .addTo(disposables)
    }
}
