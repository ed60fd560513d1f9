/*
 * Connects the airport picker view to the interactor and the router. Once the view attaches, list
 * updates are pushed to the view on the main thread. Clicks turn into interactor calls and
 * navigation.
 */
package cyvatix.flights.search.filters.presentation.airports.picker

import cyvatix.common.navigation.AppRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

class AirportFiltersPickerPresenter(
    private val interactor: AirportFiltersPickerContract.Interactor,
    private val router: AppRouter,
) : BasePresenter<AirportFiltersPickerContract.View>(),
    AirportFiltersPickerContract.Presenter {

    override fun attachView(view: AirportFiltersPickerContract.View) {
        super.attachView(view)
        // Errors are only logged and end the stream; the subscription is added to disposables.
        interactor.observeViewModel()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    view.setData(list)
                },
                { t -> Timber.e(t) },
            ).addTo(disposables)
    }

    override fun segmentIndexSelected(index: Int) {
        interactor.setSegmentIndex(index)
    }

    override fun upButtonClicked() {
        // Leaving by the up button discards edits by restoring the snapshot or resetting the
        // group, while applying just goes back and keeps the changes.
        interactor.revertChangedFilters()
        router.back()
    }

    override fun applyFiltersClicked() {
        router.back()
    }

    override fun selectAllItemsChecked(checked: Boolean) {
        interactor.checkAllAirports(checked)
    }
}
