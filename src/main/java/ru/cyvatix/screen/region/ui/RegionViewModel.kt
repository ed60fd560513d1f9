/*
 * Backs the region picker screen. It publishes the list of regions as state and turns user actions
 * into navigation. It also changes the region, first asking for confirmation while a flight or
 * hotel search is active. A region click either leaves the screen, raises a confirmation event, or
 * applies the change at once; a positive dialog answer goes down the same apply path.
 */
package ru.cyvatix.screen.region.ui

import androidx.lifecycle.ViewModel
import cyvatix.common.util.SingleEventObservable
import cyvatix.flights.search.results.isLaunched
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.screen.region.domain.entity.Region
import ru.cyvatix.screen.region.domain.usecase.GetAvailableRegionsUseCase
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase
import ru.cyvatix.screen.region.domain.usecase.RestartSearchByRegionChangeUseCase
import ru.cyvatix.screen.region.domain.usecase.SearchAvailableRegionsUseCase
import ru.cyvatix.screen.region.domain.usecase.SendRegionChangeEventUseCase
import ru.cyvatix.screen.region.domain.usecase.UpdateRegionUseCase
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus

class RegionViewModel(
    private val getAvailableRegions: GetAvailableRegionsUseCase,
    private val searchAvailableRegions: SearchAvailableRegionsUseCase,
    private val getCurrentRegion: GetCurrentRegionUseCase,
    private val updateRegion: UpdateRegionUseCase,
    private val sendRegionChangeEvent: SendRegionChangeEventUseCase,
    private val restartSearchByRegionChange: RestartSearchByRegionChangeUseCase,
    private val searchDashboard: SearchDashboard,
    private val searchHotelsInteractor: HotelsSearchInteractor,
    private val regionRouter: RegionRouter,
) : ViewModel() {
    /**
     * Holds the latest state, and BehaviorRelay replays it to each new subscriber, so a view that
     * subscribes after init still gets the list.
     */
    private val stateRelay = BehaviorRelay.create<RegionViewState>()
    val state: Observable<RegionViewState> = stateRelay.hide()
    /**
     * Emits the picked region when the change needs confirming; a PositiveClicked action carrying
     * that region then applies it.
     */
    val confirmationEvent = SingleEventObservable<Region>()

    private val disposables = CompositeDisposable()

    init {
        // Seeds the state with every available region before any query is typed.
        stateRelay.accept(RegionsLoaded(getAvailableRegions()))
    }

    fun handleAction(action: RegionViewAction) {
        when(action) {
            is RegionViewAction.BackClicked -> regionRouter.goBack()
            is RegionViewAction.RegionClicked -> {
                // Regions are compared with ==, and picking the current region just leaves the
                // screen.
                if (action.region == getCurrentRegion()) {
                    regionRouter.goBack()
                } else if (searchDashboard.searchStatus !is SearchStatus.Idle || searchHotelsInteractor.isSearchStarted) {
                    confirmationEvent.onNext(action.region)
                } else {
                    applyRegionChange(action.region)
                }
            }
            is RegionChangeConfirmationDialog.PositiveClicked -> applyRegionChange(action.region)
            is RegionChangeConfirmationDialog.NegativeClicked -> {}
            is RegionViewAction.SearchStarted -> {
                // Each query replaces the whole list with the filtered result, and the previous
                // state is not kept.
                val filteredRegions = searchAvailableRegions(action.query)
                stateRelay.accept(RegionsLoaded(filteredRegions))
            }
        }
    }

    private fun applyRegionChange(region: Region) {
        // The old country is read before updateRegion runs, so the event carries both the previous
        // and the new country.
        val oldRegion = getCurrentRegion().country
        sendRegionChangeEvent(oldRegion, region.country)

        updateRegion(region)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Search status is checked only after updateRegion completes and on the main
                // thread, so restarts follow the stored change.
                val isSearchInProgress = searchDashboard.searchStatus.isLaunched
                if (isSearchInProgress) {
                    restartSearchByRegionChange()
                }

                val searchStarted = searchHotelsInteractor.isSearchStarted
                if (searchStarted) {
                    searchHotelsInteractor.searchStarter.restartSearchWithoutRouting()
                }

                when {
                    isSearchInProgress -> regionRouter.openFlights()
                    searchStarted -> regionRouter.openHotels()
                    else -> regionRouter.goBack()
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes a pending update so its callback cannot restart searches or navigate after the
        // ViewModel is cleared.
        disposables.clear()
    }
}
