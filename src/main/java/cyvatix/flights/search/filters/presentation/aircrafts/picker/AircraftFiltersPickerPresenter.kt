/*
 * Connects the aircraft filter picker screen to its interactor and router. Once a view is
 * attached, it streams view models from the interactor onto the main thread and into the view. It
 * turns each button click into an interactor call, a back navigation or both.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker

import cyvatix.common.navigation.AppRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

internal class AircraftFiltersPickerPresenter(
    private val interactor: AircraftFiltersPickerContract.Interactor,
    private val router: AppRouter
) : BasePresenter<AircraftFiltersPickerContract.View>(), AircraftFiltersPickerContract.Presenter {

    override fun attachView(view: AircraftFiltersPickerContract.View) {
        super.attachView(view)
        interactor
            .observeViewModel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setData(it) }, Timber::e)
            .addTo(disposables)
    }

    override fun upButtonClicked() {
        // Reverting before going back throws away unapplied changes, while the apply path only
        // navigates back and so keeps them.
        interactor.revertChangedFilters()
        router.back()
    }

    override fun applyFiltersClicked() {
        router.back()
    }

    override fun selectAllItemsChecked(checked: Boolean) {
        interactor.checkAllAircrafts(checked)
    }
}
