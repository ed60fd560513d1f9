/*
 * Presenter for the filters screen that bridges the view, a FiltersInteractor and navigation. On
 * attach it subscribes to the interactor's filter stream and turns each emission into a complete
 * ViewState for the view. Apply and reset run their work on the computation scheduler, then go
 * back and stop the performance trace started for that action. Back press and restore-previous
 * work directly on repositories reached by downcasting the interactor to FiltersInteractor. Picker
 * clicks open fragments through the router's zza field cast to AppRouter, and every subscription
 * is added to the shared disposables.
 */
package cyvatix.flights.search.filters.presentation

import android.os.Bundle

import androidx.fragment.app.Fragment

import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import cyvatix.flights.search.filters.presentation.agencies.picker.AgencyFiltersPickerFragment
import cyvatix.flights.search.filters.presentation.aircrafts.picker.AircraftFiltersPickerFragment
import cyvatix.flights.search.filters.presentation.airlines.picker.AirlineFiltersPickerFragment
import cyvatix.flights.search.filters.presentation.airports.picker.AirportFiltersPickerFragment
import cyvatix.flights.search.filters.presentation.segment.details.SegmentFiltersFragment
import cyvatix.flights.search.filters.presentation.sorting.picker.SortingPickerFragment

import com.google.android.gms.internal.ads.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor

import timber.log.Timber

internal class FiltersPresenter(
    private val interactor: FiltersContract.Interactor,
    private val performanceTracker: PerformanceTracker,
    private val router: FiltersRouter,
    private val statInteractor: FiltersStatisticsInteractor,
    private val viewStateFactory: FiltersViewStateFactory,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<FiltersContract.View>(), FiltersContract.Presenter {

    /**
     * super.attachView runs first so the base class holds the view before any state arrives; each
     * stream emission replaces the whole view state through setData.
     */
    override fun attachView(view: FiltersContract.View) {
        super.attachView(view)

        (interactor as FiltersInteractor).observeFilters()
            .subscribeOn(rxSchedulers.computation())
            .observeOn(rxSchedulers.ui())
            .map {
                // This map comes after observeOn, so the factory build runs on the UI scheduler;
                // for example, a stream item with 12 filtered tickets reaches the view as
                // filteredTicketsCount = 12.
                FiltersContract.ViewState(
                    items = viewStateFactory.build(it.filters),
                    isFilterEnabled = it.filters.isEnabled,
                    isSoftFiltered = it.isSoftFiltered,
                    filteredTicketsCount = it.filteredTicketsCount
                )
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = view::setData
            ).addTo(disposables)
    }

    /**
     * The trace and loading start before any work; only a completed apply goes back and stops the
     * trace, while an error is only logged.
     */
    override fun applyFiltersClicked() {
        performanceTracker.startTracing(PerformanceMetric.FILTERS_APPLY)
        view?.showLoading()

        (interactor as FiltersInteractor).applyFilters()
            .subscribeOn(rxSchedulers.computation())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = Timber::e,
                onComplete = {
                    (router.zza as AppRouter).back()
                    performanceTracker.stopTracing(PerformanceMetric.FILTERS_APPLY)
                }
            )
            .addTo(disposables)
    }

    /**
     * Runs synchronously on the caller's thread; the stored snapshot is restored only when
     * present, and the change is announced only after the restore.
     */
    override fun applyPrevFiltersClicked() {
        val filtersInteractor = interactor as FiltersInteractor
        val previousFiltersStateRepository = filtersInteractor.previousFiltersStateRepository
        val prevFiltersState = previousFiltersStateRepository.prevFiltersState
        if (prevFiltersState != null) {
            previousFiltersStateRepository.filtersRepository.get().restoreStateFromSnapshot(prevFiltersState)
            previousFiltersStateRepository.filtersRepository.notifyHeadFilterChanged()
        }
        // The snapshot is cleared even when nothing was stored, so a second click restores
        // nothing.
        previousFiltersStateRepository.prevFiltersState = null
        // The statistics flag is set whether or not a snapshot existed.
        filtersInteractor.statInteractor.statData.previousFiltersRestored = true
    }

    /**
     * Discards the pending sorting choice, then resets the filter before restoring the
     * interactor's snapshot, so the filter begins from its reset state before taking the
     * snapshot's values.
     */
    override fun onBackPressed() {
        val filtersInteractor = interactor as FiltersInteractor
        filtersInteractor.sortingTypeRepository.resetCandidate()
        val filter = filtersInteractor.filtersRepository.get()
        filter.reset()
        filter.restoreStateFromSnapshot(filtersInteractor.filtersSnapshot)
    }

    override fun resetFiltersClicked() {
        performanceTracker.startTracing(PerformanceMetric.FILTERS_RESET)
        // fromAction moves the synchronous reset onto the computation scheduler and turns a thrown
        // exception into onError.
        Completable
            .fromAction { (interactor as FiltersInteractor).resetFilters() }
            .subscribeOn(rxSchedulers.computation())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = Timber::e,
                onComplete = {
                    (router.zza as AppRouter).back()
                    performanceTracker.stopTracing(PerformanceMetric.FILTERS_RESET)
                }
            )
            .addTo(disposables)
    }

    override fun segmentClicked(segmentIndex: Int) {
        val fragment: Fragment = SegmentFiltersFragment()
        // The segment index is passed in the fragment arguments under the key segment_index.
        fragment.arguments = Bundle().apply { putInt("segment_index", segmentIndex) }
        (router.zza as AppRouter).openOverlay(fragment)
    }

    override fun departureIntervalSelected(segmentIndex: Int, intervalName: String?) {
        // Departure intervals are tracked only for searches whose type is not 1
        if (statInteractor.searchParamsRepository.get().type != 1) {
            // Only indices 0 and 1 are recorded; any other index is ignored, and a null
            // intervalName is stored as is.
            if (segmentIndex == 0) {
                statInteractor.directDepartureButtonState = intervalName
            }
            if (segmentIndex == 1) {
                statInteractor.returnDepartureButtonState = intervalName
            }
        }
    }

    //region Pickers
    override fun airportsFiltersClicked() {
        (router.zza as AppRouter).openOverlay(AirportFiltersPickerFragment())
    }

    /**
     * The bottom sheet opens with isCancellable set to false.
     */
    override fun sortingPickerItemClicked() {
        (router.zza as AppRouter).openModalBottomSheet(SortingPickerFragment(), isCancellable = false)
    }

    override fun airlinesFiltersClicked() {
        (router.zza as AppRouter).openOverlay(AirlineFiltersPickerFragment())
    }

    override fun agenciesFiltersClicked() {
        (router.zza as AppRouter).openOverlay(AgencyFiltersPickerFragment())
    }

    override fun aircraftsFiltersClicked() {
        (router.zza as AppRouter).openOverlay(AircraftFiltersPickerFragment())
    }
    //endregion

    override fun sightseeingLayoverFilterInfoClicked() {
        // The safe call makes this a no-op when no view is attached.
        view?.showAlertDialog(
            titleResId = R.string.sightseeing_filter_info_title,
            messageResId = R.string.sightseeing_filter_info_message,
            buttonTextResId = R.string.btn_great
        )
    }

    override fun travelRestrictionsFilterInfoClicked() {
        view?.showAlertDialog(
            titleResId = R.string.travel_restrictions_filter_info_title,
            messageResId = R.string.travel_restrictions_filter_info_message,
            buttonTextResId = R.string.btn_great
        )
    }
}
