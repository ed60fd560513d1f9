/*
 * Shows the filters of one flight segment. When the view attaches, each filter group from the
 * interactor is turned into a view state: the factory builds the items and a title for the
 * interactor's current segment index. The view state is then delivered to the view on the main
 * thread. Clicks go through the router: apply navigates back, and airports opens a picker overlay
 * for the current segment. The interactor's segmentIndex is shared state that is read on every
 * emission and on the airports click, and written by segmentIndexSelected.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import android.os.Bundle

import cyvatix.flights.search.filters.presentation.FiltersViewStateFactory
import cyvatix.flights.search.filters.presentation.airports.picker.AirportFiltersPickerFragment

import com.ixdelia.utils.AppBuildInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import ru.cyvatix.mvp.util.BasePresenter

import timber.log.Timber

class SegmentFiltersPresenter(
    val interactor: SegmentFiltersContract.Interactor,
    val viewStateFactory: FiltersViewStateFactory,
    val router: SegmentFiltersRouter,
    info: AppBuildInfo,
) : BasePresenter<SegmentFiltersContract.View>(),
    SegmentFiltersContract.Presenter {

    override fun attachView(view: SegmentFiltersContract.View) {
        super.attachView(view)
        // Errors are only logged, and the stream then ends, so the view stops getting updates. The
        // subscription joins the inherited disposables.
        interactor.observeFilters()
            .map { group ->
                val items = viewStateFactory.build(group)
                SegmentFiltersContract.ViewState(
                    title = viewStateFactory.buildTitleForSegment(interactor.segmentIndex),
                    items = items
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::setData, Timber::e)
            .addTo(disposables)
    }

    override fun applyFiltersClicked() {
        router.goBack()
    }

    override fun airportsFiltersClicked() {
        // The index is taken at click time, so the picker opens for whichever segment is selected
        // now.
        val segmentIndex = interactor.segmentIndex
        val fragment = AirportFiltersPickerFragment()
        fragment.arguments = Bundle().apply { putInt("segment_index", segmentIndex) }
        router.appRouter.openOverlay(fragment)
    }

    override fun segmentIndexSelected(index: Int) {
        // Nothing is rebuilt here; the view state changes only when the filter stream emits again.
        interactor.segmentIndex = index
    }

    override fun departureIntervalSelected(price: Int, interval: String?) {
        /* no-op */
    }
}
